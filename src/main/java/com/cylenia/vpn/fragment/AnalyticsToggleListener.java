/*
 * Saves one of two data-collection consent switches to preferences, then calls
 * AppClass.initAnalytics with the host activity. The int mode is fixed at construction and picks
 * which preference key the switch writes.
 */
package com.cylenia.vpn.fragment;

import android.widget.CompoundButton;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.Preferences;

public final class AnalyticsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final DataCollectionFragment fragment;

    public AnalyticsToggleListener(DataCollectionFragment dataCollectionFragment, int mode) {
        this.mode = mode;
        this.fragment = dataCollectionFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mode 0 writes the analytics key, and every other mode writes the crashlytics key. In
        // both cases the flag is stored before initAnalytics is called.
        switch (this.mode) {
            case 0:
                Preferences.putBoolean2("firebase_analytics_data_enabled", isChecked);
                AppClass.initAnalytics(this.fragment.requireActivity());
                return;
            default:
                Preferences.putBoolean2("firebase_crashlytics_data_enabled", isChecked);
                AppClass.initAnalytics(this.fragment.requireActivity());
                return;
        }
    }
}
