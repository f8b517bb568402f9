/*
 * Handles clicks on the advanced settings screen. Code 0 goes back by popping the back stack. Any
 * other code opens the system VPN settings screen, or shows a "feature not available" toast when
 * no activity can handle that intent.
 */
package com.cylenia.vpn.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylenia.vpn.AppClass;

import zerahide.vpn.R;

public final class AdvancedSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final AdvancedSettingsFragment fragment;
    public AdvancedSettingsClickListener(AdvancedSettingsFragment advancedSettingsFragment, int action) {
        this.action = action;
        this.fragment = advancedSettingsFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                // On devices that have no activity for this settings action, control falls to the
                // toast branch below.
                Intent intent = new Intent("android.net.vpn.SETTINGS");
                intent.setFlags(268435456);
                // resolveActivity returns null when nothing can handle the intent. Checking first
                // avoids the ActivityNotFoundException that startActivity would throw.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    return;
                } else {
                    AppClass.showToast(fragment.getString(R.string.feature_not_available));
                    return;
                }
        }
    }
}
