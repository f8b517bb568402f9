package net.pubnative.lite.sdk.vpaid;

// Stand-in for net.pubnative.lite.sdk.vpaid.VideoAdController from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VideoAdController {
    private Object controllerState;
    public Object getControllerState() { return controllerState; }
}
