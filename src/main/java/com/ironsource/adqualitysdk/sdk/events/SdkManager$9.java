/*
 * Pairs an SdkManager with an AdSession in two public fields, both null at creation.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SdkManager$9 {
    public com.ironsource.adqualitysdk.sdk.events.SdkManager adQualitySdk;
    public com.ironsource.adqualitysdk.sdk.events.AdSession adSession;
}
