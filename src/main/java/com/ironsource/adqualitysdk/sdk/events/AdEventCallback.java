/*
 * Declares callbacks for ad and web-page events as default methods that do nothing, so an
 * implementer overrides only the events it handles. Each method takes a JSONObject first, then two
 * or three untyped arguments whose meaning the caller sets.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface AdEventCallback {
    default void onResult(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { }
    default void onTimeout(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { }
    default void onComplete(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    default void onCancel(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    default void onError(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    default void onSuccess(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    default void onProcess(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { }
    default void onFail(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    default void onPageStarted(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2) { }
    /**
     * Each WithArg variant takes one more trailing argument than its plain counterpart, as
     * onReceivedErrorWithArg does for onReceivedError.
     */
    default void onReceivedErrorWithArg(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) { }
    default void onPageFinished(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2) { }
    default void onReceivedError(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2) { }
    default void onPageError(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2) { }
    default void onPageStartedWithArg(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) { }
    default void onLoadResource(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2) { }
    default void onLoadResourceWithArg(org.json.JSONObject jSONObject, java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) { }
    /**
     * Overloads the three-argument onPageFinished above, and Java chooses between them at compile
     * time. A call reaches this one only when its static argument types are WebView and Activity.
     * A call with plain Object values goes to the other overload.
     */
    default void onPageFinished(org.json.JSONObject jSONObject, android.webkit.WebView webView, android.app.Activity activity) { }
}
