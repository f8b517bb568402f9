/*
 * Holds static index and offset ints beside a shared lock object; expand returns null for any
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class MaskCipher {
    public static java.lang.Object lock = new Object();
    public static char[] expand(long p0, char[] p1, int p2) { return null; }
    public static int index;
    public static int offset;
}
