package com.mbridge.msdk;

// Stand-in for com.mbridge.msdk.MBridgeSDK from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBridgeSDK {
}
