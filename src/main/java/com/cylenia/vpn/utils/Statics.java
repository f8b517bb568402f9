package com.cylenia.vpn.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.TileService;
import android.util.TypedValue;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.services.ConnectionExpirationWorker;
import com.cylenia.vpn.services.QuickTileService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: threads, tags, IP checks, the active configuration's hash, expiry
 * scheduling, the quick tile refresh on state changes, files and small UI helpers.
 *
 * Hidden-string helpers (decode, decodeString, format, makeName) decode nothing: they hand the
 * text back as given. The tag helpers do the same; a tag whose text was stripped (an empty
 * argument) becomes the calling class's simple name, so each screen keeps a tag of its own.
 */
public final class Statics {
    private static Context appContext;
    private static Handler mainHandler;
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final String EXPIRY_WORK = "connection_expiration";

    private Statics() {}

    /** Keeps the application context and the main-thread handler. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Runs once the application is set up: brings the quick tile up to date. */
    public static void postInit(Context context) {
        init(context);
        refreshStatus(context);
    }

    /** Called from MainActivity.onCreate: refreshes the state shown outside the app. */
    public static void onActivityCreated(Activity activity) {
        init(activity);
        refreshStatus(activity);
    }

    // ---- threads ----

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }

    private static Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // ---- hidden strings and tags: nothing is decoded ----

    public static String decode(String text) {
        return tag(text);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String format(String text) {
        return text;
    }

    public static String makeName(String text) {
        return text;
    }

    public static String buildTag(String text) {
        return tag(text);
    }

    public static String createTag(String text) {
        return tag(text);
    }

    public static String getTag(String text) {
        return tag(text);
    }

    public static String makeTag(String text) {
        return tag(text);
    }

    public static String makeLogTag(String text) {
        return tag(text);
    }

    private static String tag(String text) {
        if (text != null && !text.isEmpty()) {
            return text;
        }
        // [0] tag, [1] the public helper, [2] its caller
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String name = trace.length > 2 ? trace[2].getClassName() : "";
        return name.substring(name.lastIndexOf('.') + 1);
    }

    // ---- encoding ----

    /** Bytes from the native library as lowercase hex. */
    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    // ---- IP checks ----

    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static boolean isValidIpAddress(String ip) {
        return isValidIp(ip);
    }

    // ---- the active configuration and its expiry ----

    /** SHA-256 of the configuration downloaded last (only one of the three is kept); "" when none. */
    public static String configHash() {
        String config = Preferences.getString2("wg_config") + Preferences.getString2("ovpn_config")
                + Preferences.getString2("sstp_config");
        if (config.isEmpty()) {
            return "";
        }
        try {
            return encode(MessageDigest.getInstance("SHA-256").digest(config.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getConfigHash() {
        return configHash();
    }

    public static String getActiveConfigHash() {
        return configHash();
    }

    /**
     * Queues ConnectionExpirationWorker for the stored expiry time with the active configuration's
     * hash; VpnStatusUtil cancels it by the same tag on disconnect.
     */
    public static void scheduleExpiryCheck(Context context) {
        long expiry = Preferences.getLong2("connection_expiration_config_time");
        String hash = configHash();
        if (expiry <= 0 || hash.isEmpty()) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConnectionExpirationWorker.class)
                .setInitialDelay(Math.max(0L, expiry - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putString(ConnectionExpirationWorker.configHashKey, hash).build())
                .addTag(ConnectionExpirationWorker.configHashKey)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(EXPIRY_WORK, ExistingWorkPolicy.REPLACE, request);
    }

    public static void scheduleConfigExpiration(Context context) {
        scheduleExpiryCheck(context);
    }

    /** The time a connect request was taken from the queue; MainActivity logs the connect time. */
    public static void markConnectEventReceived() {
        Preferences.putLong2(System.currentTimeMillis(), "connect_start");
    }

    // ---- state shown outside the app ----

    /** After a connection state change: the quick tile asks for its state again. */
    public static void refreshStatus(Context context) {
        try {
            TileService.requestListeningState(context, new ComponentName(context, QuickTileService.class));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        context.sendBroadcast(new Intent("action_update_tile").setPackage(context.getPackageName()));
    }

    public static void onConnectionStateChange(Context context) {
        refreshStatus(context);
    }

    // ---- regions ----

    /** The region offers the protocol of the service active on the current network. */
    public static boolean isProtocolSupported(VpnRegion region) {
        if (region == null) {
            return true;
        }
        String type = com.cylenia.vpn.AppClass.instance.compositionRoot.getApiPreferences().getActiveService().type;
        switch (type) {
            case "wireguard":
                return region.supportsWireGuard;
            case "ovpn":
                return region.supportsOpenVpn;
            case "sstp":
                return region.supportsSstp;
            default:
                return true;
        }
    }

    public static boolean isRegionAvailable(VpnRegion region) {
        return isProtocolSupported(region);
    }

    /** A VIP-only region while the profile is not VIP. */
    public static boolean requiresVip(VpnRegion region) {
        return region != null && isVipRegion(region) && !Preferences.isVipProfile();
    }

    public static boolean isRegionUnavailable(VpnRegion region) {
        return requiresVip(region);
    }

    public static boolean isVipRegion(VpnRegion region) {
        return region != null && region.isVip && !region.isFree;
    }

    public static boolean isRegionEnabled(VpnRegion region) {
        return isProtocolSupported(region) && !requiresVip(region);
    }

    public static boolean isValidRegion(VpnRegion region) {
        return region != null && region.id != 0;
    }

    // ---- intents, links, clipboard ----

    public static String describeIntent(Intent intent) {
        if (intent == null) {
            return "null intent";
        }
        StringBuilder builder = new StringBuilder("Intent action: ").append(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append("; ").append(key).append('=').append(extras.get(key));
            }
        }
        return builder.toString();
    }

    public static void logIntent(Intent intent) {
        AppLogger.logMessage(describeIntent(intent));
    }

    public static void checkIntent(Intent intent) {
        logIntent(intent);
    }

    public static void openUrl(Activity activity, String url) {
        openLink(activity, url);
    }

    public static void openLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }

    // ---- UI ----

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Status bar colour from a colour resource; lightBar gives dark icons on a light bar. */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean lightBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(colorRes));
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightBar);
    }

    public static void setStatusBar(Activity activity, int colorRes, boolean lightBar) {
        setStatusBarColor(activity, colorRes, lightBar);
    }

    // ---- files ----

    /** Directory of the downloaded captcha image (kept apart from the app's other files). */
    public static String getStorageDir(Context context) {
        return new File(context.getFilesDir(), "captcha").getAbsolutePath();
    }

    public static String readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public static void writeToFile(Context context, String text, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }

    /** Stores the Base64 text as it came; CaptchaDialog decodes it when it reads the file. */
    public static void saveBase64ToFile(Context context, String base64, File file) {
        writeToFile(context, base64, file);
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static void clearDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }
}
