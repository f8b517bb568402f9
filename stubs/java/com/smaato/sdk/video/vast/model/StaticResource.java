package com.smaato.sdk.video.vast.model;

// Stand-in for com.smaato.sdk.video.vast.model.StaticResource from the Smaato SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class StaticResource {
}
