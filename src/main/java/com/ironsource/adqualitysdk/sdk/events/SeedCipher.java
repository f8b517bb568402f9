/*
 * Keeps static seed and index ints beside a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SeedCipher {
    public static java.lang.Object lock = new Object();
    public static int seed;
    public static int index;
}
