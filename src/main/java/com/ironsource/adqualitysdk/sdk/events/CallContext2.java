/*
 * Carries a call's name and its ExecutionScope. The static getScope reads the scope of the
 * instance passed in, and handleCall takes a name, two flags and an argument list.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class CallContext2 {
    public static void handleCall(com.ironsource.adqualitysdk.sdk.events.CallContext2 p0, java.lang.String p1, boolean p2, boolean p3, java.util.List p4) { }
    public java.lang.String getName() { return this.name; }
    public static com.ironsource.adqualitysdk.sdk.events.ExecutionScope getScope(com.ironsource.adqualitysdk.sdk.events.CallContext2 p0) { return p0.scope; }
    public java.lang.String name;
    public com.ironsource.adqualitysdk.sdk.events.ExecutionScope scope;
}
