/*
 * Task that tells the core's init listener that init succeeded and then marks init as completed,
 * skipping both when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class InitSuccessTask extends Task3 {

    public final AdQualityCore core;

    public InitSuccessTask(AdQualityCore adQualityCore) {
        this.core = adQualityCore;
    }

    @Override
    public final void execute() {
        AdQualityCore adQualityCore = this.core;
        if (AdQualityCore.getInitListener(adQualityCore) != null) {
            AdQualityCore.getInitListener(adQualityCore).adQualitySdkInitSuccess();
            AdQualityCore.onInitCompleted(adQualityCore);
        }
    }
}
