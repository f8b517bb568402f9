/*
 * Stand-in for the Facebook SDK core, which reports to Facebook's hosts and can't be reached
 * here. It only records that the app started it.
 */
package com.facebook;

public final class FacebookSdk {
    public static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static void fullyInitialize() {
        initialized = true;
    }
}
