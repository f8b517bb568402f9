/*
 * Stores the checked state of a switch under the app_data_enabled preference each time the user
 * flips it, and refreshes nothing else.
 */
package com.cylenia.vpn.fragment;

import android.widget.CompoundButton;

import com.cylenia.vpn.utils.Preferences;

public final class AppDataToggleListener implements CompoundButton.OnCheckedChangeListener {
    public AppDataToggleListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Preferences.putBoolean2("app_data_enabled", isChecked);
    }
}
