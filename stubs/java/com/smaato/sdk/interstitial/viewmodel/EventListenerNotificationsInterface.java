package com.smaato.sdk.interstitial.viewmodel;

// Stand-in for com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class EventListenerNotificationsInterface {
    private Object listener;
    public void setListener(Object listener) { this.listener = listener; }
}
