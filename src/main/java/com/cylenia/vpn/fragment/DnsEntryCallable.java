/*
 * Produces the label for the selected DNS entry read from the app database, using the fragment's
 * strings.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.DnsEntry;

import java.util.concurrent.Callable;

import zerahide.vpn.R;

public final class DnsEntryCallable implements Callable<String> {
    public final ConnectionSettingsFragment fragment;

    public DnsEntryCallable(ConnectionSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public String call() {
        DnsEntry dnsEntry = AppClass.getDatabase().appDao().getSelectedDnsEntry();
        if (dnsEntry != null) {
            // Checked before the id, so a default entry not marked selected shows the Auto text
            // whatever its id.
            if (!dnsEntry.isSelected && dnsEntry.isDefault) {
                return
                        fragment
                                .getString(
                                        R.string.auto
                                );
            }
            if(dnsEntry.id == 0) {
                return fragment.getString(R.string.custom_dns) + " (" + dnsEntry.address + ")";
            }
            return dnsEntry.name;
        }
        // With no selected entry the result is an empty string rather than null.
        return "";
    }
}
