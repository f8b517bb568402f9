package com.ironsource.adqualitysdk.sdk.events;

public class jw {
    /** Reports a failure caught by the package: logs the tag, message and throwable. */
    public static void ﻛ(String tag, String message, Throwable th, boolean report) {
        android.util.Log.w(tag, message, th);
    }
}
