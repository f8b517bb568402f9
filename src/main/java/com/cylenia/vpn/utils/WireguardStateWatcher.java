/*
 * Watches a tunnel held by a WireguardStateTracker in two stages that share one tracker. Kind 0
 * blocks its thread, polling isWireguardUp until it reports down, the stopped flag is set or the
 * thread is interrupted. It then may disconnect the app's VPN controller, clears running and posts
 * kind 1 to the main looper. Kind 1 calls the tracker's disconnected listener when one is set.
 */
package com.cylenia.vpn.utils;

import android.os.Handler;
import android.os.Looper;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.items.VpnController;

public final class WireguardStateWatcher implements Runnable {
    public final int kind;
    public final WireguardStateTracker tracker;

    public WireguardStateWatcher(WireguardStateTracker wireguardStateTracker, int kind) {
        this.kind = kind;
        this.tracker = wireguardStateTracker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WireguardStateTracker wireguardStateTracker = this.tracker;
                boolean up = true;
                // poll the tunnel every 2 seconds until it goes down or tracking is stopped
                while (up && !wireguardStateTracker.stopped) {
                    // The check runs before the sleep, so a tunnel found down still costs one more
                    // 2-second wait; an interrupt leaves the loop at once.
                    up = wireguardStateTracker.tunnel.isWireguardUp();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // A watch whose tracker was stopped skips both the disconnect and the listener
                // notification.
                if (!wireguardStateTracker.stopped) {
                    VpnController vpnController = AppClass.vpnController;
                    if (vpnController != null) {
                        // Only a controller whose state equals 602 is disconnected; other states
                        // are left alone.
                        if (vpnController.getState() == 602) {
                            AppClass.vpnController.disconnect();
                        }
                    }
                }
                // running is cleared on every exit of kind 0, including after an interrupt or a
                // stop.
                wireguardStateTracker.running = false;
                if (!wireguardStateTracker.stopped) {
                    // The disconnected listener therefore runs on the main thread, not on the
                    // polling thread.
                    new Handler(Looper.getMainLooper()).post(new WireguardStateWatcher(wireguardStateTracker, 1));
                    return;
                }
                return;
            default:
                WireguardStateTracker.WireguardDisconnectedListener wireguardDisconnectedListener = this.tracker.disconnectedListener;
                if (wireguardDisconnectedListener != null) {
                    wireguardDisconnectedListener.onWireguardDisconnected();
                    return;
                }
                return;
        }
    }
}
