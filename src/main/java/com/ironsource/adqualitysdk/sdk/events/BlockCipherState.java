/*
 * Keeps a static lock with index, left and right values shared process-wide. Beside them, mixKeys
 * takes an int array and round returns an int.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BlockCipherState {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;
    public static void mixKeys(int[] p0) { }
    public static int round(java.lang.Object p0) { return 0; }
}
