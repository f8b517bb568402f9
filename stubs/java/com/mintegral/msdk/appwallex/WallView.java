package com.mintegral.msdk.appwallex;

// Stand-in for com.mintegral.msdk.appwallex.WallView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class WallView {
}
