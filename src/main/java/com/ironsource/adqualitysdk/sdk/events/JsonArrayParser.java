/*
 * Offers a static parse that turns a JSONArray into a List.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class JsonArrayParser {
    public static java.util.List parse(org.json.JSONArray p0) { return null; }
}
