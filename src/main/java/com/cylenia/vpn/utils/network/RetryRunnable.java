/*
 * Delayed retry of a config request: it sleeps attempt × 250 ms, then calls makeConfigRequest
 * again with the attempt number raised by one.
 */
package com.cylenia.vpn.utils.network;

import java.util.Map;

public final class RetryRunnable implements Runnable {

    public final ApiComms comms;

    public final int attempt;
    public final Map params;
    public final String endpoint;
    public final String tag;

    public RetryRunnable(int attempt, ApiComms apiComms, String endpoint, String tag, Map params) {

        this.comms = apiComms;

        this.attempt = attempt;
        this.params = params;
        this.endpoint = endpoint;
        this.tag = tag;

    }

    @Override
    public final void run() {

        // Linear backoff, for example attempt 3 waits 750 ms; the int product is widened to long.
        long sleepTime = this.attempt * 250;

        try {

            Thread.sleep(sleepTime);

        } catch (InterruptedException e) {

            // An interrupt only cuts the wait short; the request is still made.
            e.printStackTrace();

        }

        this.comms.makeConfigRequest(this.endpoint, this.attempt + 1, this.params, this.tag);

    }

}
