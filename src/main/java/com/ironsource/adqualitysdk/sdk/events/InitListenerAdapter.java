/*
 * Bridges the public init listener interface back into the core: failures go to
 * AdQualityCore.notifyInitFailed, while success is queued as an InitSuccessTask.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerAdapter implements ISAdQualityInitListener {

    public final AdQualityTasks tasks;

    public InitListenerAdapter(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        AdQualityCore.notifyInitFailed(this.tasks.core, iSAdQualityInitError, str);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualityCore adQualityCore = this.tasks.core;
        // Steps the core's shared static counters, keeping each below 128.
        int i = AdQualityCore.flowCounter + 67;
        AdQualityCore.flowState = i % 128;
        int i1 = i % 2;
        // Success is handed to TaskRunner rather than delivered here, so the listener call happens
        // wherever that task runs.
        TaskRunner.dispatch(new InitSuccessTask(adQualityCore));
        int i2 = AdQualityCore.flowCounter + 123;
        int i3 = i2 % 128;
        AdQualityCore.flowState = i3;
        if ((i2 % 2 != 0 ? 1 : 0) == 1) {
            int i4 = 58 / 0;
        }
        i3 += 77;
        AdQualityCore.flowCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 1) {
            int i4 = 91 / 0;
        }
    }
}
