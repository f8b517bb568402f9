package com.mbridge.msdk.widget;

// Stand-in for com.mbridge.msdk.widget.MBImageView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBImageView {
}
