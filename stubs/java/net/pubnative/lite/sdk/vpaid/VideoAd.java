package net.pubnative.lite.sdk.vpaid;

// Stand-in for net.pubnative.lite.sdk.vpaid.VideoAd from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VideoAd {
    private Object id;
    public Object getId() { return id; }
    private net.pubnative.lite.sdk.vpaid.VideoAdListener videoAdListener;
    public void setVideoAdListener(net.pubnative.lite.sdk.vpaid.VideoAdListener listener) { this.videoAdListener = listener; }
}
