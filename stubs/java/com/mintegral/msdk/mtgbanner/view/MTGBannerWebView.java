package com.mintegral.msdk.mtgbanner.view;

// Stand-in for com.mintegral.msdk.mtgbanner.view.MTGBannerWebView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGBannerWebView {
}
