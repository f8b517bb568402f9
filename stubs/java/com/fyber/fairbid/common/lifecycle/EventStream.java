package com.fyber.fairbid.common.lifecycle;

// Stand-in for com.fyber.fairbid.common.lifecycle.EventStream from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class EventStream {
}
