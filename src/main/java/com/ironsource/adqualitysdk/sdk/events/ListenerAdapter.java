/*
 * Turns each named event into a DecodeTask posted to TaskRunner, so the event is handled there
 * instead of in the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

class ListenerAdapter implements NamedEventListener {

    public final AdQualityTasks tasks;

    public ListenerAdapter(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    @Override
    public void onEvent(String str) {
        TaskRunner.post(new DecodeTask(this, str));
    }
}
