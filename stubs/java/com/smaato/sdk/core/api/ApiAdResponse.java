package com.smaato.sdk.core.api;

// Stand-in for com.smaato.sdk.core.api.ApiAdResponse from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class ApiAdResponse {
}
