package com.mintegral.msdk;

// Stand-in for com.mintegral.msdk.MIntegralConstans from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MIntegralConstans {
}
