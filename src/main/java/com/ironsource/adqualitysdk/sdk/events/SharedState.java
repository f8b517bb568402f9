/*
 * Holds a static key and index, plus a lock field that has no initializer and stays null until
 * set.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SharedState {
    public static java.lang.Object lock;
    public static int key;
    public static int index;
}
