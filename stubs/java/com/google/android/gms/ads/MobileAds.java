// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served:
// only the members the app calls. It loads and shows a plain placeholder ad and reports its events.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus status;

    /** Marks the SDK started and tells the listener on the main thread; no adapters exist. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        status = new InitializationStatus();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(status);
        });
    }

    public static InitializationStatus getInitializationStatus() {
        return status != null ? status : new InitializationStatus();
    }
}
