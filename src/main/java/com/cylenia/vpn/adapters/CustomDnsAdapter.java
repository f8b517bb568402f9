/*
 * Lists user-added DNS servers, each row showing its address, a read-only checkbox for
 * DnsEntry.isSelected and a remove button. The row and the remove button each get a
 * CustomDnsClickListener, told apart by a mode argument of 0 or 1. Select and remove requests
 * reach the SelectRemoveCustomDnsListener by row index.
 */
package com.cylenia.vpn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.DnsEntry;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class CustomDnsAdapter extends RecyclerView.Adapter<CustomDnsAdapter.CustomDnsView> {
    public final SelectRemoveCustomDnsListener listener;
    /**
     * Public and replaceable: callers swap the list and must notify the adapter themselves, since
     * nothing here calls a notify method.
     */
    public List items = new ArrayList();

    public CustomDnsAdapter(SelectRemoveCustomDnsListener selectRemoveCustomDnsListener) {
        this.listener = selectRemoveCustomDnsListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(CustomDnsView viewHolder, int i) {
        CustomDnsView customDnsView = viewHolder;
        // The checkbox only mirrors isSelected; making it non-clickable routes every tap to the
        // row listener.
        customDnsView.checkBox.setClickable(false);
        customDnsView.checkBox.setChecked(((DnsEntry) this.items.get(i)).isSelected);
        customDnsView.itemView.setOnClickListener(new CustomDnsClickListener(this, customDnsView, 0));
        customDnsView.title.setText(((DnsEntry) this.items.get(i)).address);
        customDnsView.removeButton.setOnClickListener(new CustomDnsClickListener(this, customDnsView, 1));
        View view = customDnsView.separatorLine;
        // On the last row the divider is made View.INVISIBLE, which keeps its space, rather than
        // removed.
        view.setVisibility(i == this.items.size() - 1 ? 4 : 0);
    }

    @Override
    public final CustomDnsView onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new CustomDnsView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_removable_list_item, recyclerView, false));
    }

    /**
     * Receives select and remove requests, each identified by the row index.
     */
    public interface SelectRemoveCustomDnsListener {
        void onRemove(int i);

        void onSelect(int i);
    }

    public static class CustomDnsView extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final View removeButton;
        public final View separatorLine;
        public final TextView title;

        public CustomDnsView(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
            this.title = (TextView) view.findViewById(R.id.item_title);
            this.removeButton = view.findViewById(R.id.item_remove);
            this.separatorLine = view.findViewById(R.id.separator_line);
        }
    }
}
