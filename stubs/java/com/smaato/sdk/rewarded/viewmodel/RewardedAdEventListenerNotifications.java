package com.smaato.sdk.rewarded.viewmodel;

// Stand-in for com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class RewardedAdEventListenerNotifications {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
}
