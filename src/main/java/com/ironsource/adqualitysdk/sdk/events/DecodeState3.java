/*
 * Keeps a static lock with length and index values shared by every caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecodeState3 {
    public static java.lang.Object lock = new Object();
    public static int length;
    public static int index;
}
