package com.cylenia.vpn.items;

import org.json.JSONObject;

/**
 * One VPN service (protocol offer) of the server's services list, as stored in the
 * services_list, active_vpn_wifi and active_vpn_mobile_data preferences. A null object gives an
 * empty service (id 0).
 */
public class AvailableService {
    public int id;
    /** The service as stored in the active_vpn_wifi / active_vpn_mobile_data preferences. */
    public String key;
    public String name;
    public String description;
    public JSONObject config;
    public String shortName;
    /** wireguard, ovpn or sstp. */
    public String type;
    /** The protocol the service runs (wireguard, ovpn or sstp); type when not given. */
    public String protocol;
    /** Bit 2: offered for mobile data; bit 1: offered for Wi-Fi. */
    public int flags;
    public boolean enabled;
    public int category;

    public AvailableService(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        this.id = json.optInt("id", 0);
        this.key = json.toString();
        this.config = json;
        this.name = json.optString("name", "");
        this.description = json.optString("description", "");
        this.shortName = json.optString("short_name", "");
        this.type = json.optString("type", "");
        this.protocol = json.optString("protocol", this.type);
        this.flags = json.optInt("flags", 0);
        this.enabled = json.optBoolean("enabled", false);
        this.category = json.optInt("category", 0);
    }
}
