/*
 * Keeps the SdkManager$1 instance that is passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SdkManager$1$5 {
    public com.ironsource.adqualitysdk.sdk.events.SdkManager$1 arg0;
    public SdkManager$1$5(com.ironsource.adqualitysdk.sdk.events.SdkManager$1 a0) {
        this.arg0 = a0;
    }
}
