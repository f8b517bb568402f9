/*
 * Keeps a static index and an Object lastValue, null at start, beside a lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class StreamDecoderState {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static java.lang.Object lastValue;
}
