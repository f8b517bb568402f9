package com.mbridge.msdk.videocommon.listener;

// Stand-in for com.mbridge.msdk.videocommon.listener.InterVideoOutListener from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class InterVideoOutListener {
}
