/*
 * Runs one step of a delayed resend for an ActionRequestWithRetry. Step 0 sleeps 250 ms on
 * whatever thread runs it and then hands step 1 to the main looper. Step 1 raises the request's
 * retries counter and calls sendWithRetry. RetryResponseHandler starts step 0 on a fresh thread.
 */
package app.network.retry;

import android.os.Handler;
import android.os.Looper;

import com.cylenia.vpn.network.requests.ActionRequestWithRetry;

public final class RetryDelayTask implements Runnable {
    // 0: wait off the main thread, then post step 1; otherwise count the retry and resend
    public final int attempt;
    public final ActionRequestWithRetry request;

    public RetryDelayTask(ActionRequestWithRetry actionRequestWithRetry, int attempt) {
        this.attempt = attempt;
        this.request = actionRequestWithRetry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = this.attempt;
        ActionRequestWithRetry actionRequestWithRetry = this.request;
        switch (step) {
            case 0:
                actionRequestWithRetry.getClass();
                try {
                    Thread.sleep(250L);
                } catch (InterruptedException e) {
                    // An interrupt during the wait ends this retry with an unchecked exception and
                    // does not resend.
                    throw new RuntimeException(e);
                }
                new Handler(Looper.getMainLooper()).post(new RetryDelayTask(actionRequestWithRetry, 1));
                return;
            default:
                // The count goes up before resending, so the next failure is checked against the
                // new value.
                actionRequestWithRetry.retries++;
                actionRequestWithRetry.sendWithRetry();
                return;
        }
    }
}
