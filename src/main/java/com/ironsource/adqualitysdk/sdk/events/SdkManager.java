/*
 * Holds the state for network setup: maps of errors and records, a list of pending sessions, a
 * Reporter and an init listener. The static accessors take the manager as their first argument and
 * return its fields directly, so every caller shares and can change the same collections. The init
 * and network methods here have empty bodies, or return false or null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SdkManager {
    /**
     * Reads the field straight off p0; a null p0 throws NullPointerException, and the same holds
     * for the other static getters.
     */
    public static boolean hasPendingNetworks(com.ironsource.adqualitysdk.sdk.events.SdkManager p0) { return p0.hasPendingNetworks; }
    public static int flowShadow;
    public static int flowCounter;
    public void finishInit() { }
    public boolean finishRequested;
    public static void registerNetworks(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, java.util.Map p1) { }
    /**
     * There are two initNetworks overloads, and the fourth argument decides between them. A
     * SafeTask selects this one, which takes an ArrayList. A Runnable selects the one below, which
     * takes a List.
     */
    public static void initNetworks(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, android.content.Context p1, java.util.ArrayList p2, com.ironsource.adqualitysdk.sdk.events.SafeTask p3) { }
    public void submit(java.lang.String p0, java.util.List p1) { }
    public static com.ironsource.adqualitysdk.sdk.events.Reporter getReporter(com.ironsource.adqualitysdk.sdk.events.SdkManager p0) { return p0.reporter; }
    /**
     * Returns the live HashMap, not a copy, so changes a caller makes show up in the manager.
     */
    public static java.util.HashMap getErrors(com.ironsource.adqualitysdk.sdk.events.SdkManager p0) { return p0.errors; }
    public static org.json.JSONObject createRecord(com.ironsource.adqualitysdk.sdk.events.AdSession p0) { return null; }
    public static java.util.Map getRecords(com.ironsource.adqualitysdk.sdk.events.SdkManager p0) { return p0.records; }
    /**
     * isRejected and validate both return false for any input.
     */
    public static boolean isRejected(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, java.lang.String p1) { return false; }
    public static boolean validate(com.ironsource.adqualitysdk.sdk.events.AdSession p0, java.lang.String p1) { return false; }
    public static java.util.List getPendingSessions(com.ironsource.adqualitysdk.sdk.events.SdkManager p0) { return p0.pendingSessions; }
    public com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener getInitListener() { return this.initListener; }
    public java.lang.String requiredVersion;
    public static void initNetworks(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, android.content.Context p1, java.util.List p2, java.lang.Runnable p3) { }
    public void loadNetwork(android.content.Context p0, java.lang.String p1, java.lang.String p2, java.util.List p3, com.ironsource.adqualitysdk.sdk.events.SafeTask p4) { }
    public void putRecord(java.lang.String p0, org.json.JSONObject p1) { }
    public static java.lang.Object createSession(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, android.content.Context p1, java.lang.String p2, com.ironsource.adqualitysdk.sdk.events.NetworkAdapter p3) { return null; }
    public static void attemptInit(android.content.Context p0, com.ironsource.adqualitysdk.sdk.events.SdkManager p1, com.ironsource.adqualitysdk.sdk.events.SafeTask p2, java.lang.String p3, java.lang.String p4, java.util.List p5) { }
    public static void startInit(com.ironsource.adqualitysdk.sdk.events.SdkManager p0, com.ironsource.adqualitysdk.sdk.events.NetworkAdapter p1, java.lang.Object p2, com.ironsource.adqualitysdk.sdk.events.InitCallback p3, com.ironsource.adqualitysdk.sdk.events.SafeTask p4, java.lang.String p5, java.lang.String p6, boolean p7) { }
    public void connectNetwork(android.content.Context context, String key, String network, com.ironsource.adqualitysdk.sdk.events.InitCallback callback, com.ironsource.adqualitysdk.sdk.events.SafeTask onDone) { }
    public boolean hasPendingNetworks;
    /**
     * reporter and initListener have no initializer and stay null until assigned, so getReporter
     * and getInitListener can return null.
     */
    public com.ironsource.adqualitysdk.sdk.events.Reporter reporter;
    /**
     * errors, records and pendingSessions start out empty rather than null. Their static getters
     * therefore never return null for a non-null manager, unless a field is reassigned.
     */
    public java.util.HashMap errors = new java.util.HashMap();
    public java.util.Map records = new java.util.HashMap();
    public java.util.List pendingSessions = new java.util.ArrayList();
    public com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener initListener;
}
