/*
 * Holds an active flag, a Consumer and two shared static counters, with no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ActivityWatcher {
    public static int indexA;
    public static int indexB;
    public boolean active;
    public java.util.function.Consumer manager;
}
