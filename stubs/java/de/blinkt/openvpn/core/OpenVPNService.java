// Stand-in for de.blinkt.openvpn.core.OpenVPNService of the OpenVPN for Android engine (not served
// by any registry). The real service runs the OpenVPN process behind a VpnService; this one is a
// plain placeholder for that device (a VpnService, as the manifest declares it): started by
// VPNLaunchHelper with a checked profile, it walks through the engine's connection states and
// reports each one, as the engine does, with the LocalBroadcast "connectionState" (extra "state"),
// and keeps the last one for getStatus(). No packet is sent anywhere.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    /** True while a tunnel runs (from the start until it is stopped or gives up). */
    public static volatile boolean isRunning = false;

    private static volatile String status = "";
    private static volatile int generation = 0;
    private static Context appContext;

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = "";
    }

    static synchronized void report(String state) {
        status = state;
        if (appContext != null) {
            LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(new Intent("connectionState").putExtra("state", state));
        }
    }

    static void start(Context context, VpnProfile profile) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int run;
        synchronized (OpenVPNService.class) {
            run = ++generation;
            isRunning = true;
        }
        new Thread(() -> {
            boolean tcp = !profile.remotes.isEmpty() && !profile.remotes.get(0).udp;
            String[] steps = tcp
                    ? new String[]{"TCP_CONNECT", "WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES"}
                    : new String[]{"WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES"};
            for (String step : steps) {
                if (!step(run, step)) {
                    return;
                }
                if (step.equals("AUTH") && profile.authUserPass
                        && (profile.mUsername == null || profile.mUsername.isEmpty())) {
                    step(run, "AUTH_FAILED");
                    stopRun(run);
                    return;
                }
            }
            step(run, "CONNECTED");
        }, "OpenVPN stand-in").start();
    }

    private static boolean step(int run, String state) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return false;
        }
        synchronized (OpenVPNService.class) {
            if (run != generation) {
                return false;
            }
            report(state);
        }
        return true;
    }

    private static void stopRun(int run) {
        synchronized (OpenVPNService.class) {
            if (run == generation && isRunning) {
                isRunning = false;
                generation++;
                report("DISCONNECTED");
            }
        }
    }

    /** Ends the running tunnel, if any. */
    static void stopTunnel() {
        stopRun(generation);
    }
}
