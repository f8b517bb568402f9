package com.mbridge.msdk.out;

// Stand-in for com.mbridge.msdk.out.MBridgeIds from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBridgeIds {
    public java.lang.String getPlacementId() { return null; }
    public java.lang.String getUnitId() { return null; }
}
