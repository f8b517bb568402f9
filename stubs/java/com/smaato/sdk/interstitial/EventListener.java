package com.smaato.sdk.interstitial;

// Stand-in for com.smaato.sdk.interstitial.EventListener from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class EventListener {
}
