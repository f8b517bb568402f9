/*
 * Holds two static branch values and dispatch, which takes a name, an argument list and a flag.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DeferredCaller {
    public static int branchSeed;
    public static int branchState;
    public void dispatch(java.lang.String p0, java.util.List p1, boolean p2) { }
}
