/*
 * Holds public first and second ints plus a SessionParent reference that is null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SessionHolder {
    public int first;
    public int second;
    public com.ironsource.adqualitysdk.sdk.events.SessionParent parent;
}
