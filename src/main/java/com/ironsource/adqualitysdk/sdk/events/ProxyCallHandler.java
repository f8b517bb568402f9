/*
 * Carries a string, a flag and a CallContext2, all set by the constructor in public, writable
 * fields; TypeUtils.createProxy takes one as its handler argument.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ProxyCallHandler {
    public java.lang.String arg0;
    public boolean arg1;
    public com.ironsource.adqualitysdk.sdk.events.CallContext2 arg2;
    public ProxyCallHandler(java.lang.String a0, boolean a1, com.ironsource.adqualitysdk.sdk.events.CallContext2 a2) {
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
    }
}
