package com.smaato.sdk.video.ad;

// Stand-in for com.smaato.sdk.video.ad.VastParsingResult from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class VastParsingResult {
}
