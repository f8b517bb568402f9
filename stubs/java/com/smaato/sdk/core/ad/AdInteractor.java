package com.smaato.sdk.core.ad;

// Stand-in for com.smaato.sdk.core.ad.AdInteractor from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdInteractor {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
}
