/*
 * Runnable that calls the tracker's k with the target and views, then passes the JSON, the first
 * view cast to WebView, and the target to x.g. The list must be non-empty with a WebView first, or
 * run throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

final class x$4 implements Runnable {
    public final x d;
    public final Object a;
    public final List b;
    public final JSONObject c;

    public x$4(x tracker, Object target, List views, JSONObject json) {
        this.d = tracker;
        this.a = target;
        this.b = views;
        this.c = json;
    }

    @Override
    public final void run() {
        this.d.k(this.a, this.b);
        x.g(this.d, this.c, (WebView) this.b.get(0), this.a);
    }
}
