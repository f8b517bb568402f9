/*
 * Keeps the SdkManager$13 given to its constructor; SdkSettings.addListener takes an instance of
 * this class.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SdkManager$13$4 {
    public com.ironsource.adqualitysdk.sdk.events.SdkManager$13 arg0;
    public SdkManager$13$4(com.ironsource.adqualitysdk.sdk.events.SdkManager$13 a0) {
        this.arg0 = a0;
    }
}
