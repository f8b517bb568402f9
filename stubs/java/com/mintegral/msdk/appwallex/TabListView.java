package com.mintegral.msdk.appwallex;

// Stand-in for com.mintegral.msdk.appwallex.TabListView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class TabListView {
}
