/*
 * Builds the advanced settings screen. Two SettingsToggle rows start from stored booleans and
 * report changes to SettingToggleListener instances indexed 0 and 1. Two buttons go to
 * AdvancedSettingsClickListener. The TV auto-start toggle is shown only when isDeviceInfoEnabled
 * returns true.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.views.settingtoggle.SettingsToggle;

import zerahide.vpn.R;

public class AdvancedSettingsFragment extends AppFragment {
    public static final String TAG = Statics.createTag("");
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_advanced_settings, (ViewGroup) null, false);
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new AdvancedSettingsClickListener(this, 0));
        SettingsToggle smallerPacketToggle = (SettingsToggle) this.rootView.findViewById(R.id.smaller_packet_setting);
        // The returned preferences object is discarded; the read below goes through static
        // Preferences methods.
        getApiPreferences();
        // With no stored value, the smaller_packet toggle starts checked.
        smallerPacketToggle.setChecked(Preferences.getBooleanOr("smaller_packet", true));
        ((SettingsToggle) this.rootView.findViewById(R.id.smaller_packet_setting)).setOnSettingValueChangedListener(new SettingToggleListener(this, 0));
        this.rootView.findViewById(R.id.network_settings_button).setOnClickListener(new AdvancedSettingsClickListener(this, 1));
        // The description is the explanation and requirements strings joined by a newline.
        getTvAutoStartToggle().setDescription(String.format("%s\n%s", getString(R.string.app_auto_start_explanation), getString(R.string.app_auto_start_requirements)));
        getTvAutoStartToggle().setOnSettingValueChangedListener(new SettingToggleListener(this, 1));
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (isDeviceInfoEnabled()) {
            getTvAutoStartToggle().setVisibility(0);
        } else {
            getTvAutoStartToggle().setVisibility(8);
        }
        SettingsToggle autoStartToggle = getTvAutoStartToggle();
        getApiPreferences();
        // Auto-start defaults to unchecked when setting_enable_auto_start_for_tv is absent.
        autoStartToggle.setChecked(Preferences.getBooleanOr("setting_enable_auto_start_for_tv", false));
        return this.rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Looks the view up by id on every call rather than caching it, so rootView must already be
     * set.
     */
    public final SettingsToggle getTvAutoStartToggle() {
        return (SettingsToggle) this.rootView.findViewById(R.id.auto_start_on_tv_setting);
    }
}
