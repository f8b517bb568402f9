// Stand-in for melvizo.osc.service.SstpVpnServiceCylenia, the SSTP engine's VPN service (not
// served by any registry). The real service opens an SSTP tunnel; this one is a plain placeholder
// for that device: on "melvizo.osc.connect" it reads the OscPreference values the app wrote,
// checks them (server, port, user, and a CA certificate in the certificate folder when
// verification is on), and reports its states as the engine does, with the LocalBroadcast
// "sstpConnectionState" (extras "state" and "message"): CONNECTING, then CONNECTED or ERROR, and
// DISCONNECTED when it is closed. No packet is sent anywhere. Members under the names the app's
// code calls: j (the running service), g (its state), f() (stop), e(state, message) (close).
package melvizo.osc.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import melvizo.osc.SSTPConfigurationUtil;
import melvizo.osc.VpnSstpNotificationHelper;
import melvizo.osc.preference.OscPreference;

import zerahide.vpn.R;

public class SstpVpnServiceCylenia extends VpnService {
    public static volatile SstpVpnServiceCylenia j = null;

    /** The last state reported: "", CONNECTING, CONNECTED, ERROR or DISCONNECTED. */
    public volatile String g = "";

    private volatile boolean closed = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "melvizo.osc.connect".equals(intent.getAction())) {
            j = this;
            closed = false;
            VpnSstpNotificationHelper.showNotification(this, getString(R.string.connecting), this);
            new Thread(this::connect, "SSTP stand-in").start();
        }
        return START_NOT_STICKY;
    }

    private void connect() {
        report("CONNECTING", "");
        SharedPreferences prefs = SSTPConfigurationUtil.Companion.a(this);
        String host = prefs.getString(OscPreference.HOME_HOSTNAME.name(), "");
        int port = prefs.getInt(OscPreference.SSL_PORT.name(), 443);
        String user = prefs.getString(OscPreference.HOME_USERNAME.name(), "");
        String error = null;
        if (host == null || host.isEmpty()) {
            error = "No server hostname";
        } else if (port < 1 || port > 65535) {
            error = "Invalid port: " + port;
        } else if (user == null || user.isEmpty()) {
            error = "No user name";
        } else if (prefs.getBoolean(OscPreference.SSL_DO_VERIFY.name(), true)
                && prefs.getBoolean(OscPreference.SSL_DO_ADD_CERT.name(), false)
                && !hasCertificate(prefs.getString(OscPreference.SSL_CERT_DIR.name(), ""))) {
            error = "Trust anchor for certification path not found.";
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
        if (closed) {
            return;
        }
        if (error != null) {
            report("ERROR", error);
            close();
            return;
        }
        report("CONNECTED", "");
        VpnSstpNotificationHelper.showNotification(this, getString(R.string.connected), this);
    }

    private static boolean hasCertificate(String dirUri) {
        if (dirUri == null || dirUri.isEmpty()) {
            return false;
        }
        String path = Uri.parse(dirUri).getPath();
        File[] files = path != null ? new File(path).listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void report(String state, String message) {
        g = state;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("sstpConnectionState")
                .putExtra("state", state)
                .putExtra("message", message));
    }

    private void close() {
        closed = true;
        if (j == this) {
            j = null;
        }
        stopForeground(true);
        stopSelf();
    }

    /** Stops the tunnel. */
    public void f() {
        e(g, "");
    }

    /** Closes the tunnel that is in the given state, reporting DISCONNECTED with the message. */
    public void e(String state, String message) {
        if (closed) {
            return;
        }
        report("DISCONNECTED", message != null ? message : "");
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closed = true;
        if (j == this) {
            j = null;
        }
    }
}
