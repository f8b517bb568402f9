package com.ironsource.adqualitysdk.sdk.events;

public interface r {
    default void ﻐ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object adView) { }
    default void ﻐ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object extra, java.lang.Object adView) { }
    default void ﻛ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object adView) { }
    default void ｋ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object adView) { }
    default void ﾇ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object adView) { }
    default void ﾇ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object extra, java.lang.Object adView) { }
    default void ﾒ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object adView) { }
    default void ﾒ(org.json.JSONObject json, java.lang.Object webView, java.lang.Object extra, java.lang.Object adView) { }
}
