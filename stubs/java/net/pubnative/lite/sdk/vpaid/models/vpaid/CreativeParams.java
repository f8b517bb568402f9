package net.pubnative.lite.sdk.vpaid.models.vpaid;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CreativeParams {
    private Object id;
    public Object getId() { return id; }
    private Object type;
    public Object getType() { return type; }
}
