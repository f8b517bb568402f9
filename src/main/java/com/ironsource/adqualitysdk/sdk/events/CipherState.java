/*
 * Keeps a static lock with position and index counters, left and right values, and two row/column
 * pairs, all shared by every caller. It also offers schedule and expandKey, which take an int
 * array, and round and mix, which take one value and return an int.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class CipherState {
    public static java.lang.Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;
    public static void schedule(int[] p0) { }
    public static int index;
    public static void expandKey(int[] p0) { }
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int round(java.lang.Object p0) { return 0; }
    public static int mix(java.lang.Object p0) { return 0; }
}
