/*
 * Serves two row types, chosen by which constructor built it. Mode 0 toggles an
 * allowed-application row, and item then holds the full app list. Mode 1 selects a DNS settings
 * entry, and item then holds that DnsEntry. onClick casts adapter, holder and item back according
 * to mode before dispatching to the matching private method.
 */
package com.cylenia.vpn.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.items.AllowedApplicationListItem;

import java.util.List;

public final class ModeClickListener implements View.OnClickListener
{
	/**
	 * Only the two constructors set this, to 0 or 1, so the switch needs no default branch.
	 */
	private final int mode;
	private final RecyclerView.Adapter adapter;
	private final int position;
	private final RecyclerView.ViewHolder holder;
	private final Object item;

	public ModeClickListener(AllowedApplicationsAdapter adapter, int position, AllowedApplicationsAdapter.AllowedAppView holder, List allAllowedApps)
	{
		this.mode = 0;
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.item = allAllowedApps;
	}

	public ModeClickListener(DnsSettingsAdapter adapter, DnsSettingsAdapter.DnsEntryView holder, DnsEntry selectedDns, int position)
	{
		this.mode = 1;
		this.adapter = adapter;
		this.holder = holder;
		this.item = selectedDns;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				toggleAppAllowed(adapter, position, (AllowedApplicationsAdapter.AllowedAppView)holder, (List)item, v);
				break;
			case 1:
				selectDnsEntry(adapter, (DnsSettingsAdapter.DnsEntryView)holder, (DnsEntry)item, position, v);
				break;
		}
	}

	private void toggleAppAllowed(RecyclerView.Adapter baseAdapter, int clickedPosition, AllowedApplicationsAdapter.AllowedAppView appView, List apps, View v)
	{
		AllowedApplicationsAdapter adapter = (AllowedApplicationsAdapter)baseAdapter;
		int position = clickedPosition;
		AllowedApplicationsAdapter.AllowedAppView holder = appView;
		List allAllowedApps = apps;
		List items = adapter.filteredItems;
		// New state is the inverse of the filtered row's current flag. It is read from
		// filteredItems at the bound position, not from the full list.
		boolean allowed = !((AllowedApplicationListItem)items.get(position)).selected;
		holder.checkBox.setChecked(allowed);
		((AllowedApplicationListItem)items.get(position)).selected = allowed;
		// Copies the same value to the first full-list entry whose packageName matches, so the
		// full list agrees with the filtered row. If no name matches, only the filtered row
		// changes.
		for (int i = 0; i < allAllowedApps.size(); i++)
		{
			if (((AllowedApplicationListItem)allAllowedApps.get(i)).packageName.equals(((AllowedApplicationListItem)items.get(position)).packageName))
			{
				((AllowedApplicationListItem)allAllowedApps.get(i)).selected = allowed;
				break;
			}
		}

		// Notified only after the checkbox and both lists hold the new value.
		AllowedApplicationsAdapter.AllowedAppClickedListener listener = adapter.listener;
		if (listener != null)
			listener.onAppClicked();
	}

	private void selectDnsEntry(RecyclerView.Adapter baseAdapter, DnsSettingsAdapter.DnsEntryView entryView, DnsEntry clickedEntry, int entryPosition, View v)
	{
		DnsSettingsAdapter adapter = (DnsSettingsAdapter)baseAdapter;
		DnsSettingsAdapter.DnsEntryView holder = entryView;
		DnsEntry entry = clickedEntry;
		int itemPosition = entryPosition;
		// selectedPosition takes holder.getAdapterPosition() at click time, while the listener receives the
		// position captured at bind.
		adapter.selectedPosition = holder.getAdapterPosition();
		// Optional.ofNullable skips the call when the adapter has no listener.
		java.util.Optional.ofNullable(adapter.listener).ifPresent(new DnsItemClickConsumer(entry, itemPosition));
	}
}
