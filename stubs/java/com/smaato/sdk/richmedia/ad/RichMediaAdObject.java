package com.smaato.sdk.richmedia.ad;

// Stand-in for com.smaato.sdk.richmedia.ad.RichMediaAdObject from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class RichMediaAdObject {
}
