/*
 * Defers parsing: keeps the JSON and key from AdRequester.request and turns them into an Event via
 * PayloadParser.parse only when LoadTask calls supply.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonPayloadSupplier implements AdRequester.PayloadSupplier {

    public final JSONObject json;

    public final String key;

    public JsonPayloadSupplier(JSONObject json, String key) {
        this.json = json;
        this.key = key;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdRequester.PayloadSupplier
    public final Event supply() {
        return PayloadParser.parse(this.json, this.key);
    }
}
