/*
 * Turns each AvailableService it is given into a protocol row on the fragment. The stored mode
 * picks the connection type, and every row gets an empty string as its third argument.
 */
package com.cylenia.vpn.fragment.protocolselect;

import com.cylenia.vpn.items.AvailableService;

import java.util.function.Consumer;

public final /* synthetic */ class ProtocolSelectCallback implements Consumer {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ProtocolSelectFragment fragment;

    public ProtocolSelectCallback(ProtocolSelectFragment protocolSelectFragment, int mode) {
        this.mode = mode;
        this.fragment = protocolSelectFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        ProtocolSelectFragment protocolSelectFragment = this.fragment;
        // Mode 0 means Wi-Fi or Ethernet. Any other mode, not only 1, falls through to mobile
        // data.
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the consumer is given anything other than
                // an AvailableService.
                AvailableService availableService = (AvailableService) obj;
                protocolSelectFragment.addProtocolItem(availableService, ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET, "");
                return;
            default:
                AvailableService availableService2 = (AvailableService) obj;
                protocolSelectFragment.addProtocolItem(availableService2, ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA, "");
                return;
        }
    }
}
