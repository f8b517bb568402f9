/*
 * Holds the OpenVPN server details (public and local address, port, protocol, user name and
 * password) read from a JSON object or JSON text, and writes them back to JSON text in toString. A
 * missing key falls back to an empty string or port 0, so no field is left null.
 */
package com.cylenia.vpn.vpn.ovpn;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiOpenVpnConfig {
    public String username;
    public String password;
    public String publicIp;
    public String localIp;
    public int port;
    public String protocol;

    public ApiOpenVpnConfig(JSONObject config) {
        populate(config);
    }

    /**
     * Text that does not parse as JSON is treated as an empty object, so every field takes its
     * default instead of the constructor throwing.
     */
    public ApiOpenVpnConfig(String json) {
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
        this.protocol = config.optString("protocol", "");
        this.username = config.optString("username", "");
        this.password = config.optString("password", "");
    }

    /**
     * Uses the same keys populate reads, so this text can be passed back to the String
     * constructor; the password is included in the output.
     */
    public String toString() {
        JSONObject config = new JSONObject();
        try {
            config.put("public_ip", this.publicIp);
            config.put("local_ip", this.localIp);
            config.put("port", this.port);
            config.put("protocol", this.protocol);
            config.put("username", this.username);
            config.put("password", this.password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }
}
