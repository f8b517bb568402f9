/*
 * Keeps a static lock with position, index, key, current char and previous value shared
 * process-wide.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DecoderState {
    public static java.lang.Object lock = new Object();
    public static int position;
    public static int index;
    public static int key;
    public static char current;
    public static int previous;
}
