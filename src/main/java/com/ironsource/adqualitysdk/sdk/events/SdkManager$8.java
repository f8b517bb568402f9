/*
 * Defers the start of an ad session: safeRun only calls start on the session given to the
 * constructor.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkManager$8 extends SafeTask {
    public final AdSession adSession;

    public SdkManager$8(AdSession adSession) {
        this.adSession = adSession;
    }

    @Override
    public final void safeRun() {
        this.adSession.start();
    }
}
