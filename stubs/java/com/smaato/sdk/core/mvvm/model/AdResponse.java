package com.smaato.sdk.core.mvvm.model;

// Stand-in for com.smaato.sdk.core.mvvm.model.AdResponse from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdResponse {
}
