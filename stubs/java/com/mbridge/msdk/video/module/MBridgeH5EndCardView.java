package com.mbridge.msdk.video.module;

// Stand-in for com.mbridge.msdk.video.module.MBridgeH5EndCardView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBridgeH5EndCardView {
}
