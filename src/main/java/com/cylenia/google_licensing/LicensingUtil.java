package com.cylenia.google_licensing;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.PreferenceObfuscator;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.cylenia.vpn.AppClass;

import java.lang.ref.WeakReference;

public class LicensingUtil {
    // Salt for the license preference obfuscator
    public static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final LicenseChecker checker;
    public final String className = getClass().getName();
    public LicenseCheckerCallback checkerCallback;
    public volatile boolean inProgress = false;
    public static PreferenceObfuscator preferences = null;


    public LicensingUtil(AppClass appClass) {
        String string = Settings.Secure.getString(appClass.getContentResolver(), "android_id");
        byte[] bArr = SALT;
        AESObfuscator aESObfuscator = new AESObfuscator(appClass.getPackageName(), string, bArr);
        // This is the file name ServerManagedPolicy uses for its own preferences, so the values
        // saved here sit in the same file as the policy's.
        SharedPreferences sharedPreferences = appClass.getSharedPreferences("com.google.android.vending.licensing.ServerManagedPolicy", 0);
        preferences = new PreferenceObfuscator(sharedPreferences, aESObfuscator);
        checker = new LicenseChecker(appClass, new ServerManagedPolicy(appClass, aESObfuscator));
    }

    /**
     * Writes both keys before the first commit. On failure, a second commit empties the stored
     * signed data and signature, so callers then receive empty strings for them. While no instance
     * has been built, preferences is null and nothing is saved.
     */
    public static void saveResult(LicensingUtil licensingUtil, boolean isOk, int result) {
        if (preferences != null) {
            preferences.putString("licensed", String.valueOf(isOk));
            preferences.putString("lastError", String.valueOf(result));
            // Commit the pending edits; the next write opens a fresh editor.
            preferences.commit();
            if (!isOk) {
                preferences.putString("lastSignedData", "");
                preferences.putString("lastSignature", "");
                preferences.commit();
            }
        }
    }

    public final synchronized void checkLicense(LicensingUtilCheckCallback checkCallback) {
        if (inProgress) {
            // The waiting caller is held weakly, so the poller does not keep it alive; if it is
            // collected before the check ends, nothing is posted.
            WeakReference<LicensingUtilCheckCallback> callbackHolder = new WeakReference<>(checkCallback);
            new Thread(() -> {
                // Waits for the running check to end, then hands this caller its stored result.
                while (inProgress) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        // An interrupt ends the poller without notifying its caller.
                        return;
                    }
                }
                LicensingUtilCheckCallback waiting = callbackHolder.get();
                if (waiting != null) {
                    // A fresh wrapper is made only in order to post; it reports the values saved
                    // by the check that just ended, and it does not start a new check.
                    new MyLicenseCheckerCallback(waiting).postResult();
                }
            }).start();
            return;
        }
        // Set before checkAccess and cleared by each of allow, dontAllow and applicationError, so a
        // later call can start a new check.
        inProgress = true;
        // The field keeps a strong reference to the wrapper while the checker works, while the
        // caller's own callback inside it stays weakly held.
        checkerCallback = new MyLicenseCheckerCallback(checkCallback);
        checker.checkAccess(checkerCallback);
    }

    public interface LicensingUtilCheckCallback {
        void onResult(int code, String userId, String signedData, String signature);
    }

    public class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        public final WeakReference callbackRef;

        public MyLicenseCheckerCallback(LicensingUtilCheckCallback checkCallback) {
            this.callbackRef = new WeakReference<>(checkCallback);
        }

        /**
         * allow saves the result as licensed. dontAllow and applicationError below save it as not
         * licensed.
         */
        @Override
        public final void allow(int i) {
            inProgress = false;
            saveResult(LicensingUtil.this, true, i);
            postResult();
        }

        @Override
        public final void dontAllow(int i) {
            inProgress = false;
            saveResult(LicensingUtil.this, false, i);
            postResult();
        }

        @Override
        public final void applicationError(int i) {
            inProgress = false;
            saveResult(LicensingUtil.this, false, i);
            postResult();
        }

        public final void postResult() {
            // Posting to the main looper runs onResult on the main thread, whatever thread
            // reported the result.
            new Handler(Looper.getMainLooper()).post(new LicenseCallbackNotifier(this));
        }
    }
}
