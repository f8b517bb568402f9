/*
 * Has a single static create method taking a name, an SdkManager, a flag and an object; its body
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class PayloadFactory {
    public static java.lang.Object create(java.lang.String p0, com.ironsource.adqualitysdk.sdk.events.SdkManager p1, boolean p2, java.lang.Object p3) { return null; }
}
