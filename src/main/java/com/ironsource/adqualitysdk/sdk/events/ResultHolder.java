/*
 * Holds an ExecutionScope in value, which getValue reads; the static booleanValue returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ResultHolder {
    public com.ironsource.adqualitysdk.sdk.events.ExecutionScope getValue() { return this.value; }
    public static java.lang.Object booleanValue() { return null; }
    public com.ironsource.adqualitysdk.sdk.events.ExecutionScope value;
}
