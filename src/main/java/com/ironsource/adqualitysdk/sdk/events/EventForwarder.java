/*
 * Sends each received JSON event unchanged to EventSender as EventType.DEFAULT, using the context
 * held by the shared core.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class EventForwarder implements JsonEventListener {

    public final AdQualityTasks tasks;

    public EventForwarder(AdQualityTasks adQualityTasks) {
        this.tasks = adQualityTasks;
    }

    @Override
    public void onEventReceived(JSONObject jSONObject) {
        EventSender.send(AdQualityCore.getContext(this.tasks.core), EventType.DEFAULT, jSONObject);
    }
}
