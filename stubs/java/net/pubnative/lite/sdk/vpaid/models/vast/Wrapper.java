package net.pubnative.lite.sdk.vpaid.models.vast;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.Wrapper from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Wrapper {
    private Object tracking;
    public Object getTracking() { return tracking; }
    private Object url;
    public Object getUrl() { return url; }
}
