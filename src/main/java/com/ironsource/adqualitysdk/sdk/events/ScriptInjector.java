/*
 * Holds a string and a flag given to the constructor, in public, mutable fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ScriptInjector {
    public java.lang.String arg0;
    public boolean arg1;
    public ScriptInjector(java.lang.String a0, boolean a1) {
        this.arg0 = a0;
        this.arg1 = a1;
    }
}
