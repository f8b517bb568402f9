/*
 * Forwards ad displayed and ad closed callbacks to whatever ad listener the core, reached through
 * the shared AdQualityTasks, currently holds.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerAdapter implements ISAdQualityAdListener {

    public final AdQualityTasks tasks;

    public AdListenerAdapter(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        AdQualityCore adQualityCore = this.tasks.core;
        // The listener is looked up again for the call instead of being kept, and a null lookup
        // means the event is dropped without any error.
        if (AdQualityCore.getAdListener(adQualityCore) != null) {
            AdQualityCore.getAdListener(adQualityCore).adClosed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        AdQualityCore adQualityCore = this.tasks.core;
        if (AdQualityCore.getAdListener(adQualityCore) != null) {
            AdQualityCore.getAdListener(adQualityCore).adDisplayed(str, iSAdQualityAdType);
        }
    }
}
