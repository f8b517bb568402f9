package com.cylenia.vpn.adapters.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.cylenia.vpn.database.items.DnsEntry;

import java.util.List;

/**
 * Compares the DNS list the adapter shows with the new one: the same row is the same local id,
 * the same content is an equal entry (DnsEntry.equals).
 */
public final class DnsDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public DnsDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((DnsEntry) oldList.get(oldItemPosition)).localId == ((DnsEntry) newList.get(newItemPosition)).localId;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
