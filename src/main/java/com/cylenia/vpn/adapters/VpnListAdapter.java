/*
 * Inflates item_vpn_list rows for a RecyclerView and wraps each one in a VpnListItem holder that
 * keeps the row's root view.
 */
package com.cylenia.vpn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zerahide.vpn.R;

public class VpnListAdapter extends RecyclerView.Adapter<VpnListAdapter.VpnListItem> {
    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * Holder for one VPN row; the root view is the only reference it keeps.
     */
    public static class VpnListItem extends RecyclerView.ViewHolder {
        public final View root;

        public VpnListItem(View view) {
            super(view);
            this.root = view;
            TextView textView = (TextView) view.findViewById(R.id.vpn_item_name);
            TextView textView2 = (TextView) view.findViewById(R.id.vpn_item_ping);
        }
    }

    @Override
    public final void onBindViewHolder(VpnListItem viewHolder, int i) {
        throw null;
    }

    @Override
    public final VpnListItem onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the view itself.
        return new VpnListItem(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_vpn_list, recyclerView, false));
    }
}
