/*
 * Keeps a static lock with an index, two values and the row and column of each, all shared by
 * every caller in the process.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecodeState2 {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
