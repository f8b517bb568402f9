/*
 * Adapts the untyped AdEventCallback methods to typed WebView and Activity overloads: each
 * Object-typed override casts its arguments and forwards to the same-named typed method, whose
 * body is empty, so a subclass overrides only the typed hooks it needs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbackAdapter implements AdEventCallback {
    /**
     * Empty by default; the Object-typed onPageFinished below forwards here.
     */
    public void onPageFinished(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override
    public void onPageStarted(JSONObject jSONObject, Object obj, Object obj2) {
        // The casts throw ClassCastException if obj is not a WebView or obj2 is not an Activity;
        // null passes through a cast unchanged.
        onPageStarted(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override
    public void onReceivedErrorWithArg(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        // The middle argument is forwarded uncast, so any type is accepted for it; only the first
        // and last are cast.
        onReceivedErrorWithArg(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    public void onPageStarted(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    /**
     * Empty hook reached from the Object-typed onPageStartedWithArg.
     */
    public void onPageStartedWithArg(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    @Override
    public void onPageFinished(JSONObject jSONObject, Object obj, Object obj2) {
        onPageFinished(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void onPageError(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override
    public void onReceivedError(JSONObject jSONObject, Object obj, Object obj2) {
        onReceivedError(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void onReceivedError(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    /**
     * Typed target of the four-argument onReceivedErrorWithArg override; it does nothing unless a
     * subclass overrides it.
     */
    public void onReceivedErrorWithArg(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    @Override
    public void onPageError(JSONObject jSONObject, Object obj, Object obj2) {
        onPageError(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override
    public void onPageStartedWithArg(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onPageStartedWithArg(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    public void onLoadResource(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onLoadResourceWithArg(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    @Override
    public void onLoadResource(JSONObject jSONObject, Object obj, Object obj2) {
        onLoadResource(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override
    public void onLoadResourceWithArg(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        // Same casting rule as the other four-argument forwards: obj2 passes through as Object.
        onLoadResourceWithArg(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }
}
