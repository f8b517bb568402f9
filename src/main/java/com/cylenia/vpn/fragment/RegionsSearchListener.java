/*
 * Passes each search-field change to the owning RegionsList by storing the query and asking it to
 * reload, which is skipped while a load is already running.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.views.SearchField;

class RegionsSearchListener implements SearchField.SearchInputListener
{
	public final RegionsList regionsList;

	public RegionsSearchListener(RegionsList regionsList)
	{
		this.regionsList = regionsList;
	}

	@Override
	public final void onQueryChanged(String query)
	{
		regionsList.searchQuery = query;
		regionsList.refreshRegions();
	}
}
