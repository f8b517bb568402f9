package com.smaato.sdk.core.ad;

// Stand-in for com.smaato.sdk.core.ad.InterstitialAdPresenter from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class InterstitialAdPresenter {
    public static class Listener {
    }
}
