/*
 * Sets the time_left_for_vip_servers_time label, in the VipRequiredDialog reached through the
 * TimeLeftTask holder, to the given text; since it touches a View, it belongs on the UI thread.
 */
package com.cylenia.vpn.dialogs;

import android.widget.TextView;

import zerahide.vpn.R;

public final class TimeLeftTextRunnable implements Runnable {
    public final VipRequiredDialog.TimeLeftTask holder;
    public final String text;

    public TimeLeftTextRunnable(VipRequiredDialog.TimeLeftTask holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        ((TextView) this.holder.dialog.rootView.findViewById(R.id.time_left_for_vip_servers_time))
                .setText(this.text);
    }
}
