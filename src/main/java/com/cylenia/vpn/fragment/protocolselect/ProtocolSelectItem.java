/*
 * Holds one row of the protocol selection list, copied from an AvailableService; connectionType
 * decides which stored choice the row is checked against.
 */
package com.cylenia.vpn.fragment.protocolselect;

import org.json.JSONObject;

public class ProtocolSelectItem {
    public String title = "";
    public String protocolKey = "";
    public String description = "";
    public JSONObject config = new JSONObject();
    public String groupName = "";
    public int protocolId = 0;
    public ProtocolConnectionType connectionType = ProtocolConnectionType.CONNECTION_WIFI_ETHERNET;

    public enum ProtocolConnectionType {
        CONNECTION_WIFI_ETHERNET,
        CONNECTION_MOBILE_DATA
    }
}
