package com.mintegral.msdk.interstitialvideo.out;

// Stand-in for com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGInterstitialVideoHandler {
}
