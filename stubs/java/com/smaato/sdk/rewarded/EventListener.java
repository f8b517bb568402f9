package com.smaato.sdk.rewarded;

// Stand-in for com.smaato.sdk.rewarded.EventListener from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class EventListener {
}
