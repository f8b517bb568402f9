/*
 * Keeps a static lock with shared index, key byte, current char, previous value and count fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ByteCipher {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static byte key;
    public static char current;
    public static int previous;
    public static int count;
}
