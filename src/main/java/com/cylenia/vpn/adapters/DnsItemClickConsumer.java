/*
 * Carries a DNS entry and its bound position into Optional.ifPresent, casting the received object
 * to DnsSettingsAdapter.DnsItemClickListener and forwarding both values to onItemClick.
 */
package com.cylenia.vpn.adapters;

import com.cylenia.vpn.database.items.DnsEntry;

public final class DnsItemClickConsumer implements java.util.function.Consumer
{
	private final DnsEntry entry;
	private final int position;

	public DnsItemClickConsumer(DnsEntry entry, int position)
	{
		this.entry = entry;
		this.position = position;
	}

	@Override
	public void accept(Object listener)
	{
		DnsEntry entry = this.entry;
		int position = this.position;
		((DnsSettingsAdapter.DnsItemClickListener)listener).onItemClick(entry, position);
	}
}
