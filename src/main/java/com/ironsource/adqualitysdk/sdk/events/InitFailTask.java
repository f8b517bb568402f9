/*
 * Task that reports an init failure, with its stored error and message, to the core's init
 * listener and then marks init as completed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitFailTask extends Task3 {

    public final AdQualityCore core;

    public final ISAdQualityInitError error;

    public final String message;

    public InitFailTask(AdQualityCore adQualityCore, ISAdQualityInitError iSAdQualityInitError, String str) {
        this.core = adQualityCore;
        this.error = iSAdQualityInitError;
        this.message = str;
    }

    @Override
    public final void execute() {
        AdQualityCore adQualityCore = this.core;
        // With no init listener, neither the callback nor onInitCompleted runs, so completion is
        // recorded only when a listener was told.
        if (AdQualityCore.getInitListener(adQualityCore) != null) {
            AdQualityCore.getInitListener(adQualityCore).adQualitySdkInitFailed(this.error, this.message);
            AdQualityCore.onInitCompleted(adQualityCore);
        }
    }
}
