/*
 * RxJava Action whose effect is picked by type: 0 does nothing, and any other value clears the
 * stored recent connections through the app DAO on whichever thread runs it.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;

import io.reactivex.rxjava3.functions.Action;

public final class DnsRefreshAction implements Action
{
    public final int type;

    public DnsRefreshAction(int type) {
        this.type = type;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                // AdvancedSettingsFragment: dialog close action, nothing to do
                return;

            // Any nonzero type clears the recent connections, not only the value the DNS settings
            // screen passes.
            default:
                // DnsSettingsFragment
                AppClass.getDatabase().appDao()
                        .clearRecentConnections();
                return;
        }
    }
}
