package net.pubnative.lite.sdk.vpaid.models.vast;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.StaticResource from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class StaticResource {
    private Object type;
    public Object getType() { return type; }
    private Object url;
    public Object getUrl() { return url; }
}
