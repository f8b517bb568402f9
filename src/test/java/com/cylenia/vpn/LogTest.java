package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import replacement.server.ReplacementApiServer;
import rnt.logginglib.Logger;

/**
 * The lines the app logs from its start are recorded in the log database; the periodic
 * LogSendWorker that AppClass hands to WorkManager posts them to the log endpoint and the sent
 * rows are deleted.
 */
@RunWith(AppTestRunner.class)
public class LogTest {

    @Test
    public void loggedLineReachesLogEndpointThroughPeriodicWorkerAndIsCleared() throws Exception {
        ReplacementApiServer server = AppRun.server();
        int reports = server.getState().logs().size();
        Robolectric.buildActivity(MainActivity.class).setup();

        // The queue logs each request it starts; the line names the request's own id.
        AppRun.waitUntil("a recorded line", () -> firstLine() != null);
        String line = firstLine();

        // The work AppClass enqueued: every 15 minutes, first after 15 minutes, on a network.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(AppClass.instance);
        List<WorkInfo> work = new ArrayList<>();
        for (WorkInfo info : workManager.getWorkInfosByTag("LogSendWorkerPeriodic").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                work.add(info); // earlier starts' requests are cancelled by tag
            }
        }
        assertEquals(1, work.size());
        String id = work.get(0).getId().toString();
        connectWifi();
        // WorkManager (started once per JVM through androidx.startup's static state) gives its
        // workers the first app created in this JVM, which may have stored its log link before
        // the server was started: that context gets the link the current app stored.
        Context workContext = workManager.getApplicationContext();
        if (workContext != AppClass.instance) {
            workContext.getSharedPreferences("logginglib.settings", 0).edit()
                    .putString("link", AppClass.instance.getSharedPreferences("logginglib.settings", 0).getString("link", "")).commit();
        }
        // 15 minutes pass. WorkManager 2.8 measures its delays with System.currentTimeMillis,
        // which Robolectric's clock does not move: the enqueue time is set back instead, and
        // WorkManager reschedules its eligible work.
        AppRun.db(() -> {
            workManager.getWorkDatabase().workSpecDao().setLastEnqueuedTime(id, System.currentTimeMillis() - 15 * 60 * 1000L);
            workManager.rescheduleEligibleWork();
            return null;
        });

        AppRun.waitUntil("the line at the log endpoint", () -> sent(server, reports, line));
        AppRun.waitUntil("sent rows deleted", () -> count("message = ?", line) == 0);
    }

    private static String firstLine() {
        return AppRun.db(() -> {
            try (Cursor c = Logger.instance.getDatabase().query(
                    "SELECT message FROM LogEntry WHERE message LIKE ? ORDER BY id LIMIT 1", new Object[] {"Start request:%"})) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    private static int count(String where, Object... args) {
        return AppRun.db(() -> {
            try (Cursor c = Logger.instance.getDatabase().query("SELECT COUNT(*) FROM LogEntry WHERE " + where, args)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    /** Whether a report after the first `skip` holds the line ("[yyyy-MM-dd HH:mm:ss.SSS] line"). */
    private static boolean sent(ReplacementApiServer server, int skip, String line) {
        List<JSONObject> logs = server.getState().logs();
        for (JSONObject report : logs.subList(skip, logs.size())) {
            JSONArray lines = report.optJSONArray("log");
            for (int i = 0; i < lines.length(); i++) {
                if (lines.optJSONObject(i).optString("msg").endsWith("] " + line)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The device is on a validated Wi-Fi network (the work's network constraint). */
    private static void connectWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppClass.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
