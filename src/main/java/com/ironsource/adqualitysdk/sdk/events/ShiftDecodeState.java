/*
 * Holds a static index beside a shared lock object and nothing else.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ShiftDecodeState {
    public static java.lang.Object lock = new Object();
    public static int index;
}
