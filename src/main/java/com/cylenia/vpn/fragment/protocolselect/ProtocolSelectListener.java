/*
 * Handles input on the protocol selection screen: row clicks, confirmed disconnects and
 * pull-to-refresh. A click on an unselected row either stores the row's service key as the active
 * protocol for its connection type, or first asks for confirmation through an InfoDialog when the
 * VPN controller reports a state other than 600. onDisconnect stops the VPN, stores the key and
 * broadcasts the services-list update that the fragment listens for.
 */
package com.cylenia.vpn.fragment.protocolselect;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.InfoDialog;
import com.cylenia.vpn.dialogs.ProtocolClickListener;
import com.cylenia.vpn.items.ProtocolSelectDisconnectCallBack;
import com.cylenia.vpn.items.VpnController;

import java.util.Optional;

import zerahide.vpn.R;

public final class ProtocolSelectListener implements
        ProtocolSelectDisconnectCallBack,
        VpnProtocolsAdapter.VpnProtocolClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final ProtocolSelectFragment fragment;

    public ProtocolSelectListener(ProtocolSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProtocolClick(int position, ProtocolSelectItem item) {
        String service = fragment.protocolItems.get(position).protocolKey;
        // Clicking the row that is already the stored choice for its connection type changes
        // nothing.
        if (isServiceSet(item)) {
            return;
        }

        // Find the row that is currently checked for the same connection type
        int prevSelectedPosition = 0;
        VpnProtocolsAdapter adapter = fragment.protocolsAdapter;

        if (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET) {
            for (int index = 0; index < adapter.items.size(); index++) {
                // The connection type check keeps a row in the other group that has the same id
                // from matching.
                if (adapter.items.get(index).protocolId == adapter.apiPreferences.getWifiService().id
                        && adapter.items.get(index).connectionType
                        == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET) {
                    prevSelectedPosition = index;
                    break;
                }
            }
        } else if (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA) {
            for (int index = 0; index < adapter.items.size(); index++) {
                if (adapter.items.get(index).protocolId == adapter.apiPreferences.getMobileDataService().id
                        && adapter.items.get(index).connectionType
                        == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA) {
                    prevSelectedPosition = index;
                    break;
                }
            }
        }

        // A null protocolKey becomes an empty string rather than being stored as null.
        String serviceKey = (String) Optional.of(item)
                .filter(it -> it.protocolKey != null)
                .map(it -> it.protocolKey).orElse("");

        final VpnController vpnController = AppClass.vpnController;

        // Any controller state other than 600 takes the confirmation path; with no controller, or
        // in state 600, the key is stored at once.
        if (vpnController != null && vpnController.getState() != 600) {
            DialogFactory dialogFactory = fragment.getDialogFactory();
            ProtocolSelectItem.ProtocolConnectionType connectionType = item.connectionType;
            dialogFactory.removeDialog("CustomDialog");
            InfoDialog infoDialog = new InfoDialog();
            Bundle arguments = new Bundle();
            arguments.putInt("arg_title", R.string.setting_changed);
            arguments.putInt("arg_message_res", R.string.vpn_change_disconnect_description);
            arguments.putInt("arg_right_button_res_text", R.string.yes);
            arguments.putInt("arg_left_button_res_text", R.string.no);
            infoDialog.setArguments(arguments);
            // The dialog's click listener carries this screen's shared listener, the connection
            // type and the key; nothing is stored on this path here.
            infoDialog.rootClickListener = new ProtocolClickListener(0, fragment.clickListener,
                    connectionType, serviceKey);
            DialogFactory.showDialog(infoDialog, dialogFactory.fragmentManager().beginTransaction(), "CustomDialog");
        } else {
            switch (item.connectionType) {
                case CONNECTION_WIFI_ETHERNET:
                    Preferences.putString2("active_vpn_wifi", serviceKey);
                    break;
                case CONNECTION_MOBILE_DATA:
                    Preferences.putString2("active_vpn_mobile_data", serviceKey);
            }
        }
        // Both the previously checked row and the clicked row are rebound, so their check marks
        // follow whatever the preferences hold now.
        fragment.protocolsAdapter.notifyItemChanged(prevSelectedPosition);
        fragment.protocolsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDisconnect(ProtocolSelectItem.ProtocolConnectionType connectionType,
                             String service) {
        final VpnController vpnController = AppClass.vpnController;

        if (vpnController != null) {
            vpnController.disconnect();
        }
        switch (connectionType) {
            case CONNECTION_WIFI_ETHERNET:
                Preferences.putString2("active_vpn_wifi", service);
                break;
            case CONNECTION_MOBILE_DATA:
                Preferences.putString2("active_vpn_mobile_data", service);
        }
        // The fragment's receiver handles this action by stopping the spinner and rebuilding the
        // rows, but only while it is registered.
        fragment.requireActivity().sendBroadcast(new Intent("updated_services_list"));
    }

    /**
     * True when the item's id equals the stored service id for the item's own connection type.
     */
    private boolean isServiceSet(@NonNull ProtocolSelectItem item) {
        return (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET
                && fragment.getApiPreferences().getWifiService().id == item.protocolId) ||
                (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA
                        && fragment.getApiPreferences().getMobileDataService().id == item.protocolId);
    }

    @Override
    public void onRefresh() {
        fragment.refreshServices();
        fragment.loadProtocolItems();
    }

}
