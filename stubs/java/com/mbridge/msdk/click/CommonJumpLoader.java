package com.mbridge.msdk.click;

// Stand-in for com.mbridge.msdk.click.CommonJumpLoader from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CommonJumpLoader {
}
