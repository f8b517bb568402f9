package com.smaato.sdk.video.ad;

// Stand-in for com.smaato.sdk.video.ad.InterstitialVideoAdPresenter from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class InterstitialVideoAdPresenter {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
}
