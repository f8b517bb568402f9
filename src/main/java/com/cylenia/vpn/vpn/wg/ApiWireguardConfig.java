/*
 * Holds the WireGuard server details together with the app's own key pair. One constructor
 * combines a server JSON object with keys supplied by the caller; the other restores the fields,
 * DNS servers and MTU included, from JSON text such as the stored wg_config. toString writes JSON
 * text using the key names the text constructor reads.
 */
package com.cylenia.vpn.vpn.wg;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiWireguardConfig {
    public final String network;
    public final String publicIp;
    public final String publicKey;
    public final String appPrivateKey;
    public final String appPublicKey;
    public final String localIp;
    public final int port;
    /**
     * dns, dns2 and mtu are filled only by the text constructor; the object constructor leaves
     * them at empty strings and 0.
     */
    public String dns = "";
    public String dns2 = "";
    public int mtu = 0;

    public ApiWireguardConfig(String publicKey, String privateKey, JSONObject config) {
        this.network = config.optString("network", "");
        this.port = config.optInt("port", 0);
        this.publicKey = config.optString("public_key", "");
        this.publicIp = config.optString("public_ip", "");
        this.localIp = config.optString("local_ip", "");
        this.appPrivateKey = privateKey;
        this.appPublicKey = publicKey;
    }

    public ApiWireguardConfig(String json) {
        JSONObject config;
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            // Invalid text leaves every field as an empty string or zero rather than throwing.
            config = new JSONObject();
        }
        this.network = config.optString("network", "");
        this.port = config.optInt("port", 0);
        this.publicKey = config.optString("public_key", "");
        this.publicIp = config.optString("public_ip", "");
        this.localIp = config.optString("local_ip", "");
        this.appPrivateKey = config.optString("appPrivateKey", "");
        this.appPublicKey = config.optString("appPublicKey", "");

        this.dns = config.optString("dns", "");
        this.dns2 = config.optString("dns2", "");
        this.mtu = config.optInt("mtu", 0);
    }

    public String toString() {
        JSONObject config = new JSONObject();
        try {
            config.put("network", this.network);
            config.put("port", this.port);
            config.put("public_key", this.publicKey);
            config.put("public_ip", this.publicIp);
            config.put("local_ip", this.localIp);
            // The app keys are stored under camelCase names while the server fields use
            // snake_case; the text constructor reads both under these same names.
            config.put("appPrivateKey", this.appPrivateKey);
            config.put("appPublicKey", this.appPublicKey);

            config.put("dns", this.dns);
            config.put("dns2", this.dns2);
        } catch (JSONException ignored) {

        }
        return config.toString();
    }
}
