/*
 * Holds a ConfigReader and a JSON settings object in public fields that the getters return as
 * stored, and init takes a ConfigReader.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BaseSettings {
    public void init(com.ironsource.adqualitysdk.sdk.events.ConfigReader p0) { }
    public com.ironsource.adqualitysdk.sdk.events.ConfigReader getReader() { return this.reader; }
    public org.json.JSONObject getJson() { return this.json; }
    public com.ironsource.adqualitysdk.sdk.events.ConfigReader reader;
    public org.json.JSONObject json;
}
