/*
 * Reacts to taps on rows of the DNS settings list and sends each tap down one of three paths. When
 * the int argument is 0, a DnsRefreshAction and a DnsAction run through the fragment's
 * rxController. Otherwise, a custom entry opens the custom DNS editor. Any other entry runs
 * ConfirmAction mode 1, which deletes its saved recent connection, paired with DnsAction mode 1.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.adapters.DnsSettingsAdapter;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.utils.NavigationManager;

import zerahide.vpn.R;

public final class DnsItemClickHandler implements DnsSettingsAdapter.DnsItemClickListener {
    public final DnsSettingsFragment fragment;

    public DnsItemClickHandler(DnsSettingsFragment dnsSettingsFragment) {
        this.fragment = dnsSettingsFragment;
    }

    @Override
    public final void onItemClick(DnsEntry dnsEntry, int i) {
        DnsSettingsFragment dnsSettingsFragment = this.fragment;
        if (i == 0) {
            dnsSettingsFragment.rxController.runInBackground(new DnsRefreshAction(1), new DnsAction(dnsSettingsFragment, dnsEntry, 0));
            return;
        }

        if (dnsEntry.isCustom) {
            AppCompatActivity activity = (AppCompatActivity) dnsSettingsFragment.requireActivity();
            Bundle bundle = new Bundle();
            CustomDnsFragment customDnsFragment = new CustomDnsFragment();
            // The editor receives an empty Bundle, so no data from the tapped entry is passed to
            // it here.
            customDnsFragment.setArguments(bundle);
            NavigationManager.replaceFragment(R.id.fragment_container, activity, customDnsFragment, CustomDnsFragment.customDnsTag);
        } else {
            dnsSettingsFragment.rxController.runInBackground(new ConfirmAction(dnsEntry, 1), new DnsAction(dnsSettingsFragment, dnsEntry, 1));
        }
    }
}
