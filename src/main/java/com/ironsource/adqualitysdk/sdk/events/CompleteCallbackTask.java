/*
 * Holds an AdEventCallback, a JSONObject and two values so a completion notification can run later
 * as a Task3, when execute passes them to onComplete in the order json, first, second.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class CompleteCallbackTask extends Task3 {

    public final Object second;

    public final Object first;

    public final JSONObject json;

    public final AdEventCallback callback;

    public CompleteCallbackTask(AdEventCallback adEventCallback, JSONObject jSONObject, Object obj, Object obj2) {
        this.callback = adEventCallback;
        this.json = jSONObject;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void execute() {
        // The field declaration order differs from the argument order; the constructor maps obj to
        // first and obj2 to second.
        this.callback.onComplete(this.json, this.first, this.second);
    }
}
