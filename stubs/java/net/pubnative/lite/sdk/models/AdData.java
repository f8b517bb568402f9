package net.pubnative.lite.sdk.models;

// Stand-in for net.pubnative.lite.sdk.models.AdData from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdData {
    private Object title;
    public Object getTitle() { return title; }
    private Object url;
    public Object getUrl() { return url; }
    private Object id;
    public Object getId() { return id; }
    private final java.util.Map<String, Object> params = new java.util.HashMap<>();
    public Object getParam(String key) { return params.get(key); }
}
