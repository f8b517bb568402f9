package com.mintegral.msdk.appwall;

// Stand-in for com.mintegral.msdk.appwall.WallFragment from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class WallFragment {
}
