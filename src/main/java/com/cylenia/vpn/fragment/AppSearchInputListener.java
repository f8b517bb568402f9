/*
 * Forwards every search-field query change to the fragment's adapter, which filters the displayed
 * apps by it.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.views.SearchField;

class AppSearchInputListener implements SearchField.SearchInputListener
{
    public final FragmentAllowedApplicationsList fragment;
    
    public AppSearchInputListener(final FragmentAllowedApplicationsList fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onQueryChanged(final String s) {
        this.fragment.adapter.applyFilter(s);
    }
}
