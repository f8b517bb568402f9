package com.mintegral.msdk.appwall.viewpager.indicater;

// Stand-in for com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class TabPageIndicator {
}
