/*
 * Holds an AdEventCallback, a JSONObject and two values so an error notification can run later as
 * a Task3, when execute passes them to onError in the order json, first, second.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class ErrorCallbackTask extends Task3 {

    public final AdEventCallback callback;

    public final Object first;

    public final Object second;

    public final JSONObject json;

    public ErrorCallbackTask(AdEventCallback adEventCallback, JSONObject jSONObject, Object obj, Object obj2) {
        this.callback = adEventCallback;
        this.json = jSONObject;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void execute() {
        // Fields are final, so the values delivered are those captured at construction.
        this.callback.onError(this.json, this.first, this.second);
    }
}
