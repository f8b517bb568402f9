package net.pubnative.lite.sdk.vpaid.models.vast;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VideoClicks {
    private Object url;
    public Object getUrl() { return url; }
    private Object tracking;
    public Object getTracking() { return tracking; }
}
