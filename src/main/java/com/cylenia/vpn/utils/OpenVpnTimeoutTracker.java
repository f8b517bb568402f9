/*
 * Starts a new thread running VpnTaskRunnable, given this tracker and 3, on construction.
 */
package com.cylenia.vpn.utils;

import com.cylenia.vpn.services.VpnTaskRunnable;

public class OpenVpnTimeoutTracker {
    public boolean timedOut = false;

    public OpenVpnTimeoutTracker() {
        new Thread(new VpnTaskRunnable(this, 3)).start();
    }
}
