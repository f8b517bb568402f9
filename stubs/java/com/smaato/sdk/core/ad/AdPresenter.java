package com.smaato.sdk.core.ad;

// Stand-in for com.smaato.sdk.core.ad.AdPresenter from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdPresenter {
}
