package com.smaato.sdk.banner.widget;

// Stand-in for com.smaato.sdk.banner.widget.BannerView from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BannerView {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
    public static class EventListener {
    }
}
