package com.mbridge.msdk.video.signal.activity;

// Stand-in for com.mbridge.msdk.video.signal.activity.AbstractJSActivity from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AbstractJSActivity {
}
