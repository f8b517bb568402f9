/*
 * Settings-style privacy screen. The back button and the full-policy button go to
 * PrivacyPolicyFragmentClickListener with indices 0 and 1. The accept toggle first gets its
 * checked state from Preferences.isPrivacyAccepted(); only after that is SettingToggleListener
 * (code 2) attached, so the initial value is set before any listener is in place.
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

public class PrivacyPolicyFragment extends AppFragment {
    public static final String tag = Statics.createTag("");

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        // Inflated without a parent, so layout params in the root are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_policy, null, false);
        rootView.findViewById(R.id.back_button).setOnClickListener(new PrivacyPolicyFragmentClickListener(this, 0));

        ((SettingsToggle)rootView.findViewById(R.id.accept_policy_setting)).setChecked(Preferences.isPrivacyAccepted());
        ((SettingsToggle)rootView.findViewById(R.id.accept_policy_setting)).setOnSettingValueChangedListener(new SettingToggleListener(this, 2));

        rootView.findViewById(R.id.full_privacy_policy_button).setOnClickListener(new PrivacyPolicyFragmentClickListener(this, 1));


        return rootView;
    }
}
