/*
 * Routes a click on a custom DNS row to the adapter's listener: mode 0 reports a selection and any
 * other mode reports a removal, each passing the clicked entry's localId.
 */
package com.cylenia.vpn.adapters;

import android.view.View;

import com.cylenia.vpn.database.items.DnsEntry;

public final class CustomDnsClickListener implements View.OnClickListener
{
	/**
	 * Fixed at construction; only 0 selects, so every other value, negative ones included, takes
	 * the remove path.
	 */
	private final int mode;
	private final CustomDnsAdapter adapter;
	private final CustomDnsAdapter.CustomDnsView view;

	public CustomDnsClickListener(CustomDnsAdapter adapter, CustomDnsAdapter.CustomDnsView view, int mode)
	{
		this.mode = mode;
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		switch(mode)
		{
			case 0:
				onSelectClicked(adapter, view, v);
				break;
			default:
				onRemoveClicked(adapter, view, v);
				break;
		}
	}

	/**
	 * The entry is looked up through view.getAdapterPosition() at click time. Nothing happens without a listener.
	 */
	private void onSelectClicked(CustomDnsAdapter adapter, CustomDnsAdapter.CustomDnsView view, View v)
	{
		if (adapter.listener != null)
			adapter.listener.onSelect(((DnsEntry) adapter.items.get(view.getAdapterPosition())).localId);
	}

	/**
	 * Uses the same click-time lookup and listener check as selection, but calls onRemove.
	 */
	private void onRemoveClicked(CustomDnsAdapter adapter, CustomDnsAdapter.CustomDnsView view, View v)
	{
		if (adapter.listener != null)
			adapter.listener.onRemove(((DnsEntry) adapter.items.get(view.getAdapterPosition())).localId);
	}
}
