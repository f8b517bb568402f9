package com.mbridge.msdk.interstitialvideo.out;

// Stand-in for com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBInterstitialVideoHandler {
}
