package com.mbridge.msdk.out;

// Stand-in for com.mbridge.msdk.out.OnMBMediaViewListener from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class OnMBMediaViewListener {
}
