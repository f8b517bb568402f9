package com.cylenia.vpn.network.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestResponse {
    public String link;
    public String type;
    public long skip;
    public String background;
    public JSONArray set;
    public String error;

    public AdRequestResponse(JSONObject response) {
        if (response != null) {
            try {
                this.link = response.optString("link");
                this.type = response.optString("type");
                this.skip = response.optLong("skip");
                this.background = response.optString("background", "FFFFFF");
                this.set = response.getJSONArray("set");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            try {
                this.error = response.getString("error");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
