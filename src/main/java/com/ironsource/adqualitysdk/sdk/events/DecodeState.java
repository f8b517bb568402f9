/*
 * Keeps a static lock with a key and an index shared by every caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecodeState {
    public static java.lang.Object lock = new Object();
    public static int key;
    public static int index;
}
