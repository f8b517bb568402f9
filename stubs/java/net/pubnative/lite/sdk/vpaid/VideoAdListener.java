package net.pubnative.lite.sdk.vpaid;

// Stand-in for net.pubnative.lite.sdk.vpaid.VideoAdListener from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VideoAdListener {
}
