/*
 * Passes the ready signal from Requester straight to AdQualityCore.notifyReady on the core held by
 * the shared AdQualityTasks.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class InitCallback extends Registry implements Requester.ReadyCallback {

    public final AdQualityTasks tasks;

    public InitCallback(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    @Override
    public final void onReady() {
        AdQualityCore.notifyReady(this.tasks.core);
    }
}
