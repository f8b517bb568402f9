package net.pubnative.lite.sdk.vpaid.response;

// Stand-in for net.pubnative.lite.sdk.vpaid.response.AdParams from the HyBid (PubNative) SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdParams {
    private Object size;
    public Object getSize() { return size; }
    private Object value;
    public Object getValue() { return value; }
    private Object url;
    public Object getUrl() { return url; }
    private Object type;
    public Object getType() { return type; }
    private Object id;
    public Object getId() { return id; }
    private Object duration;
    public Object getDuration() { return duration; }
    private Object mode;
    public Object getMode() { return mode; }
    private Object skip;
    public Object getSkip() { return skip; }
}
