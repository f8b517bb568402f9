package com.mbridge.msdk.out;

// Stand-in for com.mbridge.msdk.out.MBridgeSDKFactory from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBridgeSDKFactory {
    public static java.lang.Object getMBridgeSDK() { return null; }
}
