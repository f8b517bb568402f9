/*
 * Replaces the adapter's items with the given list object itself and then calls
 * notifyDataSetChanged, so every row rebinds against it.
 */
package com.cylenia.vpn.adapters;

import java.util.List;

public final class UpdateCustomDnsListRunnable implements Runnable
{
	private final CustomDnsAdapter adapter;
	private final List list;

	public UpdateCustomDnsListRunnable(CustomDnsAdapter adapter, List list)
	{
		this.adapter = adapter;
		this.list = list;
	}

	@Override
	public void run()
	{
		adapter.items = list;
		adapter.notifyDataSetChanged();
	}
}
