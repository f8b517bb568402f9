// Stand-in for the ironSource Ad Quality SDK public API (com.ironsource.adqualitysdk.sdk): only the
// members the app calls. It keeps what it is given in plain fields and sends nothing anywhere.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    REWARDED_VIDEO
}
