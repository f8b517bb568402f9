/*
 * Rx Action that passes the stored DNS entry to reconnectIfChanged on the DNS settings fragment,
 * then calls that fragment's dnsListObserver with null.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.database.items.DnsEntry;

import io.reactivex.rxjava3.functions.Action;

public final class DnsAction implements Action {
    public final int mode;
    public final DnsSettingsFragment fragment;
    public final DnsEntry entry;

    public DnsAction(DnsSettingsFragment dnsSettingsFragment, DnsEntry dnsEntry, int mode) {
        this.mode = mode;
        this.fragment = dnsSettingsFragment;
        this.entry = dnsEntry;
    }

    @Override
    public final void run() {
        // Both modes run the same two steps, in the same order.
        switch (this.mode) {
            case 0:
                this.fragment.reconnectIfChanged(this.entry);
                this.fragment.dnsListObserver.onChanged(null);
                return;
            default:
                this.fragment.reconnectIfChanged(this.entry);
                this.fragment.dnsListObserver.onChanged(null);
                return;
        }
    }
}
