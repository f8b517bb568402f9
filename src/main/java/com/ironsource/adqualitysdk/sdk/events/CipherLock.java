/*
 * Keeps a static LOCK object with index, current and shift values shared by every caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class CipherLock {
    public static java.lang.Object LOCK = new Object();
    public static int index;
    public static int current;
    public static int shift;
}
