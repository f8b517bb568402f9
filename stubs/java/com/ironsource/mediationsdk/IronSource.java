// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.mediationsdk), which is not
// served: only the members the app calls. It loads and shows a plain placeholder rewarded video and
// reports its events to the listener the app sets.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings go into static fields shared by every caller, and each listener call is posted to the
 * main thread. A load succeeds only after init has completed, and it makes one video available.
 * Each show uses that video up, so showing again needs a fresh load, and no ad is displayed,
 * unlike the real SDK.
 */
public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    static boolean consent;
    static final Map<String, String> metaData = new HashMap<>();
    static String userId;
    static String dynamicUserId;
    static boolean trackNetworkState;
    static LevelPlayRewardedVideoManualListener rewardedListener;
    static boolean initialized;
    static boolean videoAvailable;
    static boolean paused;
    static final Map<String, String> serverParameters = new HashMap<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setDynamicUserId(String id) {
        dynamicUserId = id;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    /** Without an app key the SDK never completes; otherwise it reports completion on the main thread. */
    public static void init(Context context, String appKey, final InitializationListener listener, AD_UNIT... units) {
        if (appKey == null || appKey.isEmpty()) {
            return;
        }
        post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }

    public static boolean isRewardedVideoAvailable() {
        return videoAvailable;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            LevelPlayRewardedVideoManualListener l = rewardedListener;
            if (!initialized) {
                if (l != null) l.onAdLoadFailed(new IronSourceError(509, "Init not completed"));
                return;
            }
            videoAvailable = true;
            if (l != null) l.onAdReady(new AdInfo());
        });
    }

    public static void clearRewardedVideoServerParameters() {
        serverParameters.clear();
    }

    public static void setRewardedVideoServerParameters(Map<String, String> params) {
        serverParameters.putAll(params);
    }

    /** Shows the placeholder video: opened, rewarded and closed, in that order. */
    public static void showRewardedVideo() {
        post(() -> {
            LevelPlayRewardedVideoManualListener l = rewardedListener;
            AdInfo info = new AdInfo();
            if (!videoAvailable) {
                if (l != null) l.onAdShowFailed(new IronSourceError(509, "No ads to show"), info);
                return;
            }
            videoAvailable = false;
            if (l != null) {
                l.onAdOpened(info);
                l.onAdRewarded(new Placement("DefaultRewardedVideo"), info);
                l.onAdClosed(info);
            }
        });
    }
}
