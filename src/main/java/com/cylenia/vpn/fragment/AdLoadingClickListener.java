/*
 * Handles clicks in the ad loading dialog. Both code 0 and every other code call
 * connectVpnAfterAd, so the code passed in does not change what a click does.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

public final class AdLoadingClickListener implements View.OnClickListener {
    public final int action;
    public final AdLoadingFragment fragment;

    public AdLoadingClickListener(AdLoadingFragment adLoadingFragment, int action) {
        this.action = action;
        this.fragment = adLoadingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdLoadingFragment adLoadingFragment = this.fragment;
        switch (i) {
            case 0:
                adLoadingFragment.connectVpnAfterAd();
                return;
            default:
                adLoadingFragment.connectVpnAfterAd();
                return;
        }
    }
}
