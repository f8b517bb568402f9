/*
 * Wraps the one value supplied at construction in the public arg0 field.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ContextInfo {
    public java.lang.Object arg0;
    public ContextInfo(java.lang.Object a0) {
        this.arg0 = a0;
    }
}
