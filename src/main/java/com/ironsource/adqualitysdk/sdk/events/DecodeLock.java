/*
 * Keeps a static lock object and an index shared by every caller in the process.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecodeLock {
    public static java.lang.Object lock = new Object();
    public static int index;
}
