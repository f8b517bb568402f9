/*
 * Keeps a static lock with position, key, current char, previous value, counter and step, shared
 * process-wide.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecodeState4 {
    public static java.lang.Object lock = new Object();
    public static int pos;
    public static int key;
    public static char cur;
    public static int prev;
    public static int counter;
    public static int step;
}
