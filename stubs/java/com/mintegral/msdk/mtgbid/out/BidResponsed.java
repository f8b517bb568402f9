package com.mintegral.msdk.mtgbid.out;

// Stand-in for com.mintegral.msdk.mtgbid.out.BidResponsed from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BidResponsed {
}
