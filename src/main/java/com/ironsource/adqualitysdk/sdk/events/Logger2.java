/*
 * Offers two static log overloads: an Exception argument binds to the second at compile time, and
 * any other Throwable binds to the first.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Logger2 {
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { }
}
