package net.pubnative.lite.sdk.vpaid.models.vast;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.Companion from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Companion {
    private Object id;
    public Object getId() { return id; }
}
