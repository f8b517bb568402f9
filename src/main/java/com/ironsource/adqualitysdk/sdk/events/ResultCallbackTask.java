/*
 * Holds an AdEventCallback, a JSONObject and three values so a result notification can run later
 * as a Task3, when execute passes them to onResult in the order json, first, second, third.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class ResultCallbackTask extends Task3 {

    public final Object second;

    public final AdEventCallback callback;

    public final Object first;

    public final Object third;

    public final JSONObject json;

    public ResultCallbackTask(AdEventCallback adEventCallback, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        this.callback = adEventCallback;
        this.json = jSONObject;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void execute() {
        // The field declaration order differs from the argument order; the constructor maps obj,
        // obj2 and obj3 to first, second and third.
        this.callback.onResult(this.json, this.first, this.second, this.third);
    }
}
