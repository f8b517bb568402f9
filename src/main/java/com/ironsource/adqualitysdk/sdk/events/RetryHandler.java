/*
 * postDelayed takes a Task3 and a delay; both of its methods have empty bodies.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class RetryHandler {
    public void removeCallbacksAndMessages(Object p0) { }
    public void postDelayed(com.ironsource.adqualitysdk.sdk.events.Task3 p0, long p1) { }
}
