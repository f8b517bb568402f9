/*
 * Holds a static lock and index. The lock has no initializer, so it is null until set, and
 * synchronizing on it before then throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ScrambleState {
    public static java.lang.Object lock;
    public static int index;
}
