/*
 * Checks the recent connection at the stored position, then either shows a dialog or connects.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;

public final class RecentConnectionClickListener implements View.OnClickListener {
    public final ConnectionFragment fragment;
    public final int position;

    public RecentConnectionClickListener(ConnectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppLogger.logMessage("Recent connection click. " + fragment.serviceList.get(position).id);
        // The result is unused; the call throws IllegalStateException if the fragment is detached,
        // ending the click there.
        fragment.requireActivity();
        // Protocol support is checked before VIP; only an entry passing both starts
        // RegionClickTask in mode 1 on a new thread.
        if (!Statics.isProtocolSupported(fragment.serviceList.get(position))) {
            fragment.getDialogFactory().showProtocolNotSupportedDialog();
        } else if (Statics.requiresVip(fragment.serviceList.get(position))) {
            fragment.getDialogFactory().showVipRequiredDialog(fragment.serviceList.get(position).id);
        } else {
            new Thread(new RegionClickTask(position, 1, fragment)).start();
        }
    }
}
