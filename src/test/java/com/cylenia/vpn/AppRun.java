package com.cylenia.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;
import com.wireguard.android.backend.Tunnel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import replacement.server.ReplacementApiServer;
import zerahide.vpn.R;
import com.cylenia.vpn.utils.network.ApiComms;

/** Runs the app as Android would, against the replacement server on this machine. */
final class AppRun {
    static ReplacementApiServer server;

    private AppRun() {
    }

    /** Starts the replacement server once and points the app's API and log settings at it. */
    static synchronized ReplacementApiServer server() throws IOException {
        if (server == null) {
            server = new ReplacementApiServer();
            server.start();
            System.setProperty("api.url", server.getApiUrl());
            System.setProperty("log.link", server.getLogUrl());
            HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslSocketFactory());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches MainActivity on the connection screen: privacy accepted, walkthrough done. */
    static MainActivity startOnConnectionScreen() {
        Preferences.putLong2(1L, "tsv1");
        Preferences.putBoolean2("introduction_done", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForScreen(activity, ConnectionFragment.class);
        return activity;
    }

    /** Waits until the first update has brought the server's services, as a user does before connecting. */
    static void waitForServices() {
        waitUntil("services list", () -> !ApiPreferences.getServicesList().isEmpty());
    }

    /**
     * Taps connect once the services are known and no request is queued or updating: a request
     * that ends while the connect awaits its reply makes the queue send the connect again.
     */
    static void tapConnect(MainActivity activity) {
        waitForServices();
        waitUntil("requests done", () -> AppClass.instance.apiQueue.actions.isEmpty() && !ApiComms.appInfoUpdateInProgress
                && !ApiComms.servicesUpdateInProgress && !ApiComms.regionsUpdateInProgress && !ApiComms.dnsUpdateInProgress);
        activity.findViewById(R.id.connect).performClick();
    }

    /** Huawei mobile services count as present once their core package is installed. */
    static void installHuaweiServices() {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        shadowOf(AppClass.instance.getPackageManager()).installPackage(hms);
    }

    /** As in a new process: an earlier test may have ended mid-update or mid-disconnect. */
    static void asInANewProcess() throws IllegalAccessException {
        if (AppClass.instance != null) {
            // The last test's requests end with its process: a reply that comes later is dropped.
            AppClass.instance.getRequestQueue().cancelAll(request -> true);
        }
        // Every request flag, such as a status report whose reply came after its test ended.
        for (Field flag : ApiComms.class.getFields()) {
            if (flag.getType() == boolean.class && Modifier.isStatic(flag.getModifiers())) {
                flag.setBoolean(null, false);
            }
        }
        VpnStatusUtil.disconnecting = false;
    }

    /** The VPN controller's state, -1 while there is none. */
    static int vpnState() {
        return AppClass.vpnController == null ? -1 : AppClass.vpnController.getState();
    }

    /** Runs a database call off the main thread and waits for it, as Room demands. */
    static <T> T db(java.util.concurrent.Callable<T> query) {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(query);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What Android reports: while the app's tunnel is up, the active network carries the VPN transport. */
    static void followTunnel() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        boolean up = VpnStatusUtil.backend != null && !VpnStatusUtil.backend.getRunningTunnelNames().isEmpty();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (up) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** waitUntil, with the network following the tunnel meanwhile. */
    static void waitWithTunnel(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            followTunnel();
            return condition.getAsBoolean();
        });
    }

    /** Brings a tunnel left up down and forgets the controller (the next test is a fresh start). */
    static void tunnelDown() throws Exception {
        if (VpnStatusUtil.backend != null && VpnStatusUtil.tunnel != null) {
            VpnStatusUtil.backend.setState(VpnStatusUtil.tunnel, Tunnel.State.DOWN, null);
        }
        AppClass.vpnController = null;
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void waitForScreen(MainActivity activity, Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen(activity)));
    }

    /** The texts of the visible text views, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view as the screen shows it and saves it as a PNG. */
    static void savePng(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
