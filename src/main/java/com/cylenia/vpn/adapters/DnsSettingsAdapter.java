/*
 * Lists DNS choices as rows with a read-only checkbox that reflects DnsEntry.isSelected, and sends
 * each tap through ModeClickListener along with the entry and its index. When built with
 * autoFocus, the row at selectedPosition requests focus as it is bound, so a caller can set
 * selectedPosition before the list is drawn to place focus there.
 */
package com.cylenia.vpn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.fragment.DnsItemClickHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zerahide.vpn.R;

public class DnsSettingsAdapter extends RecyclerView.Adapter<DnsSettingsAdapter.DnsEntryView> {
    public final boolean autoFocus;
    public final List entries = Collections.synchronizedList(new ArrayList());
    public final DnsItemClickListener listener;
    /**
     * -1 means no row is targeted; any valid index makes that row request focus on bind when
     * autoFocus is true.
     */
    public int selectedPosition = -1;

    /**
     * The click handler is stored in the DnsItemClickListener field, so DnsItemClickHandler must
     * implement that interface.
     */
    public DnsSettingsAdapter(DnsItemClickHandler dnsItemClickHandler, boolean autoFocus) {
        this.listener = dnsItemClickHandler;
        this.autoFocus = autoFocus;
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final void onBindViewHolder(DnsEntryView viewHolder, final int i) {
        DnsEntryView dnsEntryView = viewHolder;
        DnsEntry dnsEntry = (DnsEntry) this.entries.get(i);
        dnsEntryView.title.setText(dnsEntry.name);
        dnsEntryView.checkBox.setChecked(dnsEntry.isSelected);
        dnsEntryView.checkBox.setClickable(false);
        dnsEntryView.root.setOnClickListener(new ModeClickListener(this, dnsEntryView, dnsEntry, i));
        // Focus is requested only during binding, so a new selectedPosition takes effect for a row
        // only after that row is bound again, for example after notifyItemChanged.
        if (this.autoFocus && this.selectedPosition == i) {
            View view = dnsEntryView.root;
            view.requestFocus();
        }
    }

    @Override
    public final DnsEntryView onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new DnsEntryView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_selectable_list_item, recyclerView, false));
    }

    public static class DnsEntryView extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final View root;
        public final TextView title;

        public DnsEntryView(View view) {
            super(view);
            // The child with id selectable_list_item_root is the click and focus target; the
            // checkbox and title are looked up inside it.
            this.root = view.findViewById(R.id.selectable_list_item_root);
            this.checkBox = (CheckBox) this.root.findViewById(R.id.item_checkbox);
            this.title = (TextView) this.root.findViewById(R.id.item_title);
        }
    }

    public interface DnsItemClickListener {
        void onItemClick(DnsEntry dnsEntry, int i);
    }
}
