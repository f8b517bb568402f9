package com.mintegral.msdk.out;

// Stand-in for com.mintegral.msdk.out.MTGConfiguration from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGConfiguration {
}
