package com.ironsource.adqualitysdk.sdk.events;

public class JsonUtils {
    /** The strings of the array under key, or the defaults when there is none. */
    public static java.util.List<String> getStringList(org.json.JSONObject json, String key, Object defaults) {
        org.json.JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) return (java.util.List<String>) defaults;
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.optString(i));
        return out;
    }
}
