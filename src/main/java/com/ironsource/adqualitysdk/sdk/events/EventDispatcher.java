/*
 * Holds a list of tasks and two static counters shared by all dispatchers.
 * DispatchCompletionCallback sets index from offset, then calls complete with a result and a
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventDispatcher {
    public static int index;
    public static int offset;
    public java.util.ArrayList tasks;
    public void complete(com.ironsource.adqualitysdk.sdk.events.Result p0, com.ironsource.adqualitysdk.sdk.events.StringListener p1) { }
    public static com.ironsource.adqualitysdk.sdk.events.Requester resolve(com.ironsource.adqualitysdk.sdk.events.EventDispatcher dispatcher) { return null; }
}
