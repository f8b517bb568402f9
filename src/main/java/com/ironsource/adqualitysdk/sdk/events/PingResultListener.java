/*
 * Keeps static length and index counters beside a shared lock object and has no instance members.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class PingResultListener {
    public static java.lang.Object lock = new Object();
    public static int length;
    public static int index;
}
