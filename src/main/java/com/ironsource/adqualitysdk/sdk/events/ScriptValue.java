/*
 * Wraps a value with an isTrue flag; asBoolean returns false whatever either field holds, while
 * isTrue returns the flag.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ScriptValue {
    public boolean asBoolean() { return false; }
    public boolean isTrue() { return this.isTrue; }
    public Object value;
    public Object getValue() { return value; }
    public boolean isTrue;
}
