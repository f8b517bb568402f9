/*
 * Static helpers that read fields from the pubnative lite SDK's ad, VAST and VPAID model objects.
 * Each getter takes the model object (plus a key string for the Ad and AdData lookups), calls the
 * matching accessor and returns the result typed as Object. Callers therefore get one return type
 * whatever the field's real type. setVideoAdListener is the only helper that passes something into
 * a model. notifyListener and getGlobalValue only return null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class AdConverter {
    /**
     * Every getter dereferences its argument directly, so passing a null model throws
     * NullPointerException instead of returning null.
     */
    public static java.lang.Object getWrapperTracking(net.pubnative.lite.sdk.vpaid.models.vast.Wrapper p0) { return p0.getTracking(); }
    public static java.lang.Object getWrapperUrl(net.pubnative.lite.sdk.vpaid.models.vast.Wrapper p0) { return p0.getUrl(); }
    /**
     * All three arguments are ignored and the result is always null, so a caller cannot learn from
     * it whether any listener was told anything.
     */
    public static java.lang.Object notifyListener(com.ironsource.adqualitysdk.sdk.events.AdConverter p0, net.pubnative.lite.sdk.vpaid.VideoAdListener p1, com.ironsource.adqualitysdk.sdk.events.CallContext p2) { return null; }
    /**
     * If an accessor returns a primitive, it is autoboxed: an int size of 300 comes back as
     * Integer 300, and callers must cast before doing arithmetic.
     */
    public static java.lang.Object getAdParamsSize(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getSize(); }
    public static java.lang.Object getAdParamsValue(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getValue(); }
    public static java.lang.Object getAdDataTitle(net.pubnative.lite.sdk.models.AdData p0) { return p0.getTitle(); }
    public static java.lang.Object getCreativeId(net.pubnative.lite.sdk.vpaid.models.vast.Creative p0) { return p0.getId(); }
    public static java.lang.Object getVideoClicksUrl(net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks p0) { return p0.getUrl(); }
    /**
     * The key string is passed through unchanged; what a missing key yields is decided by the
     * model's own getParam, getString, getValue or getTracking.
     */
    public static java.lang.Object getAdParam(net.pubnative.lite.sdk.models.Ad p0, java.lang.String p1) { return p0.getParam(p1); }
    public static java.lang.Object getAdString(net.pubnative.lite.sdk.models.Ad p0, java.lang.String p1) { return p0.getString(p1); }
    public static java.lang.Object getAdParamsUrl(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getUrl(); }
    public static java.lang.Object getAdParamsType(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getType(); }
    public static java.lang.Object getAdUrl(net.pubnative.lite.sdk.models.Ad p0) { return p0.getUrl(); }
    public static java.lang.Object getAdId(net.pubnative.lite.sdk.models.Ad p0) { return p0.getId(); }
    public static java.lang.Object getAdDataUrl(net.pubnative.lite.sdk.models.AdData p0) { return p0.getUrl(); }
    public static java.lang.Object getCreativeParamsId(net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams p0) { return p0.getId(); }
    /**
     * Hands the listener to the VideoAd's own setter and returns nothing.
     */
    public static void setVideoAdListener(net.pubnative.lite.sdk.vpaid.VideoAd p0, net.pubnative.lite.sdk.vpaid.VideoAdListener p1) { p0.setVideoAdListener(p1); }
    public static java.lang.Object getVideoClicksTracking(net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks p0) { return p0.getTracking(); }
    public static java.lang.Object getStaticResourceType(net.pubnative.lite.sdk.vpaid.models.vast.StaticResource p0) { return p0.getType(); }
    public static java.lang.Object getAdParamsId(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getId(); }
    public static java.lang.Object getAdType(net.pubnative.lite.sdk.models.Ad p0) { return p0.getType(); }
    public static java.lang.Object getVastSourceUrl(net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource p0) { return p0.getVastSourceUrl(); }
    public static java.lang.Object getControllerState(net.pubnative.lite.sdk.vpaid.VideoAdController p0) { return p0.getControllerState(); }
    public static java.lang.Object getAdParamsDuration(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getDuration(); }
    public static java.lang.Object getAdParamsMode(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getMode(); }
    public static java.lang.Object getStaticResourceUrl(net.pubnative.lite.sdk.vpaid.models.vast.StaticResource p0) { return p0.getUrl(); }
    public static java.lang.Object getInLineAdTitle(net.pubnative.lite.sdk.vpaid.models.vast.InLine p0) { return p0.getAdTitle(); }
    public static java.lang.Object getVideoAdId(net.pubnative.lite.sdk.vpaid.VideoAd p0) { return p0.getId(); }
    public static java.lang.Object getAdTracking(net.pubnative.lite.sdk.models.Ad p0, java.lang.String p1) { return p0.getTracking(p1); }
    public static java.lang.Object getAdValue(net.pubnative.lite.sdk.models.Ad p0, java.lang.String p1) { return p0.getValue(p1); }
    public static java.lang.Object getAdTitle(net.pubnative.lite.sdk.models.Ad p0) { return p0.getTitle(); }
    public static java.lang.Object getAdDataId(net.pubnative.lite.sdk.models.AdData p0) { return p0.getId(); }
    public static java.lang.Object getMediaFileUrl(net.pubnative.lite.sdk.vpaid.models.vast.MediaFile p0) { return p0.getUrl(); }
    public static java.lang.Object getCompanionId(net.pubnative.lite.sdk.vpaid.models.vast.Companion p0) { return p0.getId(); }
    public static java.lang.Object getAdDataParam(net.pubnative.lite.sdk.models.AdData p0, java.lang.String p1) { return p0.getParam(p1); }
    public static java.lang.Object getCreativeParamsType(net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams p0) { return p0.getType(); }
    public static java.lang.Object getAdParamsSkip(net.pubnative.lite.sdk.vpaid.response.AdParams p0) { return p0.getSkip(); }
    /**
     * Shared static counters that start at zero. Callers read and write them; nothing in this
     * class changes them.
     */
    public static int counterBase;
    public static int counterValue;
    /**
     * Returns null on every call.
     */
    public static java.lang.Object getGlobalValue() { return null; }
}
