package net.pubnative.lite.sdk.vpaid.models.vast;

// Stand-in for net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VastAdSource {
    private Object vastSourceUrl;
    public Object getVastSourceUrl() { return vastSourceUrl; }
}
