/*
 * Holds SSTP server details (public and local address, port, network, user name and password)
 * parsed from a JSON object or JSON text, and writes them back to JSON text in toString; a missing
 * key becomes an empty string or port 0.
 */
package com.cylenia.vpn.vpn.sstp;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSstpConfig {
    public String publicIp;
    public String localIp;
    public int port;
    public String username;
    public String password;
    public String network;

    public ApiSstpConfig(JSONObject config) {
        populate(config);
    }

    /**
     * Unparsable text is treated as an empty object instead of throwing, leaving every field at
     * its default.
     */
    public ApiSstpConfig(String json) {
        JSONObject config;
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            config = new JSONObject();
        }
        populate(config);
    }

    public void populate(JSONObject config) {
        this.publicIp = config.optString("public_ip", "");
        this.localIp = config.optString("local_ip", "");
        this.port = config.optInt("port", 0);
        this.network = config.optString("network", "");
        this.username = config.optString("username", "");
        this.password = config.optString("password", "");
    }

    /**
     * Uses the same keys populate reads, so the text can be passed back to the String constructor;
     * the password is included.
     */
    public String toString() {
        JSONObject config = new JSONObject();
        try {
            config.put("public_ip", this.publicIp);
            config.put("local_ip", this.localIp);
            config.put("port", this.port);
            config.put("network", this.network);
            config.put("username", this.username);
            config.put("password", this.password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }
}
