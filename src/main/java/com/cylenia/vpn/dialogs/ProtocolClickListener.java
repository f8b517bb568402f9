/*
 * Click handler for protocol selection whose three Object fields are read differently in each
 * mode. Mode 0 reads owner as a ProtocolSelectDisconnectCallBack, callback as the connection type
 * and payload as a String, and calls onDisconnect only when owner is non-null. Any other mode
 * reads owner as a VpnProtocolView holder, callback as the adapter's click listener and payload as
 * the item, and reports the holder's current adapter position.
 */
package com.cylenia.vpn.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectItem;
import com.cylenia.vpn.fragment.protocolselect.VpnProtocolView;
import com.cylenia.vpn.fragment.protocolselect.VpnProtocolsAdapter;
import com.cylenia.vpn.items.ProtocolSelectDisconnectCallBack;

public final class ProtocolClickListener implements View.OnClickListener {
    /**
     * The field types are checked only by the casts in onClick, where a wrong type throws
     * ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object callback;
    public final Object payload;

    public ProtocolClickListener(int mode, Object owner, Object callback, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Object payload = this.payload;
        Object callback = this.callback;
        Object owner = this.owner;

        switch (i) {
            case 0:
                ProtocolSelectDisconnectCallBack protocolSelectDisconnectCallBack = (ProtocolSelectDisconnectCallBack) owner;
                ProtocolSelectItem.ProtocolConnectionType connectionType = (ProtocolSelectItem.ProtocolConnectionType) callback;
                String str = (String) payload;
                if (protocolSelectDisconnectCallBack != null) {
                    protocolSelectDisconnectCallBack.onDisconnect(connectionType, str);
                }
                return;
            default:
                RecyclerView.ViewHolder holder = (VpnProtocolView) owner;
                VpnProtocolsAdapter.VpnProtocolClickListener listener = (VpnProtocolsAdapter.VpnProtocolClickListener) callback;
                ProtocolSelectItem protocolSelectItem = (ProtocolSelectItem) payload;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // unbound or its position is pending, so the check drops clicks made during a
                // layout update.
                int position = holder.getAdapterPosition();
                if (position >= 0 && listener != null) {
                    listener.onProtocolClick(position, protocolSelectItem);
                }
                return;
        }
    }
}
