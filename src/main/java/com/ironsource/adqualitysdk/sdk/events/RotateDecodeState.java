/*
 * Keeps static index, current and rotation ints beside a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class RotateDecodeState {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static int current;
    public static int rotation;
}
