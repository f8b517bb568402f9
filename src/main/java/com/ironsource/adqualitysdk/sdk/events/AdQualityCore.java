/*
 * Holds the core's shared state in one eagerly built instance: listeners, the event tracker, the
 * SDK manager, context, ad configuration and an enabled flag. The static getX(core) helpers read a
 * field of whichever core is passed in, not of the singleton, so state is reachable through either
 * path.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class AdQualityCore {
    /**
     * Reads the field of the core it is given, so passing null throws NullPointerException.
     */
    public static com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener getInitListener(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.initListener; }
    public static void onInitCompleted(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { }
    /**
     * Built during class initialization, so getInstance never returns null and every caller gets
     * the same object.
     */
    private static final com.ironsource.adqualitysdk.sdk.events.AdQualityCore INSTANCE = new AdQualityCore();
    public static com.ironsource.adqualitysdk.sdk.events.AdQualityCore getInstance() { return INSTANCE; }
    /**
     * Static, so one value is shared by every instance and caller, unlike the instance fields
     * below.
     */
    public static int flowCounter;
    public static int flowState;
    public com.ironsource.adqualitysdk.sdk.events.Requester requester;
    public static com.ironsource.adqualitysdk.sdk.events.EventTracker getEventTracker(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.eventTracker; }
    public static com.ironsource.adqualitysdk.sdk.events.SdkManager getSdkManager(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.sdkManager; }
    public static java.lang.Object getContext(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.context; }
    public static java.lang.Object getAdConfig(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.adConfig; }
    public static java.lang.Object notifyInitFailed(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0, com.ironsource.adqualitysdk.sdk.ISAdQualityInitError p1, java.lang.String p2) { return null; }
    public static com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener getAdListener(com.ironsource.adqualitysdk.sdk.events.AdQualityCore p0) { return p0.adListener; }
    public static void notifyReady(java.lang.Object p0) { }
    /**
     * Returns the public isEnabled field, which is false until something assigns it.
     */
    public boolean isEnabled() { return this.isEnabled; }
    public static com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel getLogLevel() { return null; }
    public com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener initListener;
    public com.ironsource.adqualitysdk.sdk.events.EventTracker eventTracker;
    public com.ironsource.adqualitysdk.sdk.events.SdkManager sdkManager;
    public java.lang.Object context;
    public java.lang.Object adConfig;
    public com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener adListener;
    public boolean isEnabled;
}
