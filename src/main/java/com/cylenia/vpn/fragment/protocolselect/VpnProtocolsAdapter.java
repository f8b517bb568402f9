/*
 * Binds ProtocolSelectItem rows to VpnProtocolView holders, drawing each checkbox from the service
 * ids stored in API preferences rather than from the row itself. The fragment replaces items and
 * calls notifyDataSetChanged. Row clicks go through ProtocolClickListener to the
 * VpnProtocolClickListener.
 */
package com.cylenia.vpn.fragment.protocolselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.dialogs.ProtocolClickListener;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class VpnProtocolsAdapter extends RecyclerView.Adapter<VpnProtocolView> {
    /**
     * Replaced by the fragment with its own protocolItems list, so both share one list object.
     */
    public List<ProtocolSelectItem> items = new ArrayList<>();
    public final VpnProtocolClickListener clickListener;
    public final ApiPreferences apiPreferences;

    /**
     * Receives the adapter position and the bound item of a clicked row.
     */
    public interface VpnProtocolClickListener {
        void onProtocolClick(int position, ProtocolSelectItem item);
    }

    public VpnProtocolsAdapter(final ProtocolSelectListener clickListener,
                               @NonNull ApiPreferences apiPreferences) {
        this.clickListener = clickListener;
        this.apiPreferences = apiPreferences;
    }

    @NonNull
    @Override
    public VpnProtocolView onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selectable_list_item_for_groups, parent, false);
        return new VpnProtocolView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VpnProtocolView holder, int position) {
        VpnProtocolView protocolView = holder;
        // The separator shows only when a next row exists and its protocolId is above 0; with 3
        // rows, position 2 never gets one.
        boolean isNextGroupVisible = (position != items.size() - 1)
                && position < items.size() - 1 && items.get(position + 1).protocolId > 0;
        ProtocolSelectItem item = items.get(position);

        // The stored ids are read on every bind, so rebinding a row after the preference changes
        // moves its check mark.
        int defaultWifi = apiPreferences.getWifiService().id;
        int defaultMobile = apiPreferences.getMobileDataService().id;

        protocolView.rootView.setOnClickListener(new ProtocolClickListener(1,
                protocolView, clickListener, item));
        // An empty groupName hides the header, so only rows given a group name start a visible
        // section.
        protocolView.groupNameText.setVisibility(item.groupName.isEmpty() ? View.GONE : View.VISIBLE);
        protocolView.groupNameText.setText(item.groupName);
        protocolView.titleText.setText(item.title);
        final int adapterTextColor = AppClass.instance.getColor(R.color.gray_100);
        protocolView.titleText.setTextColor(adapterTextColor);
        protocolView.titleText.setText(item.title);
        protocolView.descriptionText.setVisibility(item.description.isEmpty() ? View.GONE : View.VISIBLE);
        protocolView.descriptionText.setText(item.description);
        if (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_WIFI_ETHERNET) {
            protocolView.checkBox.setChecked(defaultWifi == item.protocolId);
        } else if (item.connectionType == ProtocolSelectItem.ProtocolConnectionType.CONNECTION_MOBILE_DATA) {
            protocolView.checkBox.setChecked(defaultMobile == item.protocolId);
        } else {
            protocolView.checkBox.setChecked(false);
        }
        // The checkbox only displays state; taps land on the row, whose listener reports the
        // click.
        protocolView.checkBox.setClickable(false);
        protocolView.separatorLine.setVisibility(isNextGroupVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
