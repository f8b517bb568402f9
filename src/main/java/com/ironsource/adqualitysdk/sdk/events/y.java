/*
 * Implements r with do-nothing typed hooks for subclasses to override. Each Object-typed method
 * casts its arguments to WebView and View and forwards to a typed overload. Forwarding crosses
 * names: ﻐ goes to ﻛ or ｋ, ﻛ to ﻐ, ｋ to ｋ, ﾇ to ﾒ, and ﾒ to ﾇ or ﻐ.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class y implements r {
    public void ﻐ(JSONObject json, WebView webView, View adView) {
    }

    public void ﻐ(JSONObject json, WebView webView, Object extra, View adView) {
    }

    /**
     * A webView or adView of the wrong class throws ClassCastException here, before any override
     * runs.
     */
    @Override
    public void ﻐ(JSONObject json, Object webView, Object adView) {
        ﻛ(json, (WebView) webView, (View) adView);
    }

    @Override
    public void ﻐ(JSONObject json, Object webView, Object extra, Object adView) {
        // The four-argument ﻐ lands on the four-argument typed ｋ, so a subclass must override that
        // one to see these calls.
        ｋ(json, (WebView) webView, extra, (View) adView);
    }

    public void ﻛ(JSONObject json, WebView webView, View adView) {
    }

    @Override
    public void ﻛ(JSONObject json, Object webView, Object adView) {
        ﻐ(json, (WebView) webView, (View) adView);
    }

    public void ｋ(JSONObject json, WebView webView, View adView) {
    }

    public void ｋ(JSONObject json, WebView webView, Object extra, View adView) {
    }

    @Override
    public void ｋ(JSONObject json, Object webView, Object adView) {
        ｋ(json, (WebView) webView, (View) adView);
    }

    public void ﾇ(JSONObject json, WebView webView, View adView) {
    }

    @Override
    public void ﾇ(JSONObject json, Object webView, Object adView) {
        ﾒ(json, (WebView) webView, (View) adView);
    }

    @Override
    public void ﾇ(JSONObject json, Object webView, Object extra, Object adView) {
        ﾒ(json, (WebView) webView, extra, (View) adView);
    }

    public void ﾒ(JSONObject json, WebView webView, View adView) {
    }

    public void ﾒ(JSONObject json, WebView webView, Object extra, View adView) {
    }

    @Override
    public void ﾒ(JSONObject json, Object webView, Object adView) {
        ﾇ(json, (WebView) webView, (View) adView);
    }

    @Override
    public void ﾒ(JSONObject json, Object webView, Object extra, Object adView) {
        // The four-argument ﾒ lands on the typed four-argument ﻐ, not on ﾒ.
        ﻐ(json, (WebView) webView, extra, (View) adView);
    }
}
