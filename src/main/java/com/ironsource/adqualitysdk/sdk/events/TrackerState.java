package com.ironsource.adqualitysdk.sdk.events;

public class TrackerState {
    /** Set once the tracker has stopped. */
    public boolean f;
}
