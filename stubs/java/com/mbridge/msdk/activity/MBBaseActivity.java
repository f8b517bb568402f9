package com.mbridge.msdk.activity;

// Stand-in for com.mbridge.msdk.activity.MBBaseActivity from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBBaseActivity {
}
