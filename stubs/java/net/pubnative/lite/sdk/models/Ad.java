package net.pubnative.lite.sdk.models;

// Stand-in for net.pubnative.lite.sdk.models.Ad from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Ad {
    private final java.util.Map<String, Object> params = new java.util.HashMap<>();
    public Object getParam(String key) { return params.get(key); }
    private final java.util.Map<String, Object> strings = new java.util.HashMap<>();
    public Object getString(String key) { return strings.get(key); }
    private Object url;
    public Object getUrl() { return url; }
    private Object id;
    public Object getId() { return id; }
    private Object type;
    public Object getType() { return type; }
    private final java.util.Map<String, Object> trackings = new java.util.HashMap<>();
    public Object getTracking(String key) { return trackings.get(key); }
    private final java.util.Map<String, Object> values = new java.util.HashMap<>();
    public Object getValue(String key) { return values.get(key); }
    private Object title;
    public Object getTitle() { return title; }
}
