/*
 * Offers a static submit that takes a LoadTask, a ResultCallback and one more value.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Dispatcher {
    public static void submit(com.ironsource.adqualitysdk.sdk.events.LoadTask p0, com.ironsource.adqualitysdk.sdk.events.ResultCallback p1, Object p2) { }
}
