/*
 * Pairs an integer tag with handle and invoke. Both take an ExecutionScope, a CallContext2 and an
 * argument list, and both return a ScriptValue.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventHandler {
    public com.ironsource.adqualitysdk.sdk.events.ScriptValue handle(com.ironsource.adqualitysdk.sdk.events.ExecutionScope p0, com.ironsource.adqualitysdk.sdk.events.CallContext2 p1, java.util.List p2) { return null; }
    public int getTag() { return this.tag; }
    public com.ironsource.adqualitysdk.sdk.events.ScriptValue invoke(com.ironsource.adqualitysdk.sdk.events.ExecutionScope p0, com.ironsource.adqualitysdk.sdk.events.CallContext2 p1, java.util.List p2) { return null; }
    public int tag;
}
