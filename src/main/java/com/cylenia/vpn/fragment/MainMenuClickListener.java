/*
 * Handles main-menu taps by a fixed action code: copying the profile id, opening the register flow
 * in one of three modes, or opening account deletion.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;

    public MainMenuClickListener(int action) {
        this.action = action;
    }
    @Override
    public void onClick(View viewIn) {
        switch (action) {
            case 0:
                // The stored int is copied as decimal text, so 1234 becomes "1234".
                Statics.copyToClipboard(String.valueOf(Preferences.getInt2("info_profile_id")));
                break;
            case 1:
                // Navigation uses the static MainActivity.instance, not the clicked view's
                // context.
                NavigationManager.showRegister(0, MainActivity.instance);
                break;
            case 2:
                // Without a session id nothing happens; with one, mode 1 is used when the stored
                // username is empty and mode 2 otherwise.
                if (Preferences.hasSid()) {
                    if (Preferences.getString2("username").isEmpty()) {
                        NavigationManager.showRegister(1, MainActivity.instance);
                    } else {
                        NavigationManager.showRegister(2, MainActivity.instance);
                    }
                }
                break;
            default:
                NavigationManager.replaceFragment(R.id.fragment_container, MainActivity.instance, new DeleteAccountFragment(), DeleteAccountFragment.deleteAccountTag);
                break;
        }
    }
}
