/*
 * Holds static index and last ints next to a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SyncLock {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static int last;
}
