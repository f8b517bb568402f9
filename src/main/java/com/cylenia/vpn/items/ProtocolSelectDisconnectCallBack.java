/*
 * Callback told, on disconnect, which connection type and protocol key were in use before.
 */
package com.cylenia.vpn.items;

import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectItem;

public interface ProtocolSelectDisconnectCallBack {
    void onDisconnect(ProtocolSelectItem.ProtocolConnectionType preConnectionType, String preProtocolKey);
}
