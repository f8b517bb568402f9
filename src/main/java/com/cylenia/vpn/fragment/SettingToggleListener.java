/*
 * Handles value changes of settings toggles, with the fragment class and setting chosen by type: 0
 * and 1 belong to AdvancedSettingsFragment, any other value to PrivacyPolicyFragment. Type 0
 * stores the smaller_packet flag, and type 1 stores the TV auto-start flag only when the device
 * qualifies, otherwise explaining the requirements and unchecking the toggle. The default asks for
 * confirmation before the privacy policy is declined. A fragment of the wrong class for its type
 * causes ClassCastException.
 */
package com.cylenia.vpn.fragment;

import android.os.Build;
import android.os.Bundle;

import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.views.settingtoggle.OnSettingValueChangedListener;

import zerahide.vpn.R;

public final class SettingToggleListener implements OnSettingValueChangedListener
{
    public final int type;
    public final AppFragment fragment;

    public SettingToggleListener(AppFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(boolean value) {

        final int type = this.type;
        final AppFragment fragment = this.fragment;

        switch (type) {

            case 0: {

                final AppFragment settingsFragment = (AdvancedSettingsFragment) fragment;
                settingsFragment.getApiPreferences();
                Preferences.putBoolean2("smaller_packet", value);
            }
            break;

            case 1: {

                final AdvancedSettingsFragment settingsFragment = (AdvancedSettingsFragment) fragment;
                boolean autoStartAvailable;
                // Auto-start is allowed only when isDeviceInfoEnabled() is true, the SDK level is
                // below 29 and ApiPreferences.isVipProfile() is true; on an SDK 29 device the flag
                // is never stored.
                if (settingsFragment.isDeviceInfoEnabled() && Build.VERSION.SDK_INT < 29) {
                    settingsFragment.getApiPreferences();
                    autoStartAvailable = ApiPreferences.isVipProfile();
                } else {
                    autoStartAvailable = false;
                }
                if (autoStartAvailable) {
                    settingsFragment.getApiPreferences();
                    Preferences.putBoolean2("setting_enable_auto_start_for_tv", value);
                } else {
                    // The requirements dialog is cancelable and has only a close button, wired to
                    // the no-op DnsRefreshAction(0); the toggle is then forced off so it does not
                    // show a value that was not saved.
                    final DialogFactory dialogFactory = settingsFragment.getDialogFactory();
                    final DialogFactory.BundleBuilder builder = new DialogFactory.BundleBuilder();
                    builder.setTitle(R.string.app_auto_start);
                    builder.setMessageRes(R.string.app_auto_start_requirements);
                    final Bundle bundle = builder.bundle;
                    bundle.putBoolean("arg_cancelable", true);
                    builder.setLeftButtonText(R.string.close);
                    dialogFactory.showConfirmDialog(bundle, new DnsRefreshAction(0), null, "CustomDialog");
                    settingsFragment.getTvAutoStartToggle().setChecked(false);
                }
            }
            break;

            default: {

                final PrivacyPolicyFragment policyFragment = (PrivacyPolicyFragment) fragment;
                // Only turning the toggle off needs confirmation; turning it on does nothing here.
                if (!value) {
                    final DialogFactory dialogFactory = policyFragment.getDialogFactory();
                    final DialogFactory.BundleBuilder builder = new DialogFactory.BundleBuilder();
                    builder.setTitle(R.string.decline_privacy_policy);
                    builder.setMessageRes(R.string.decline_privacy_policy_message);
                    builder.setLeftButtonText(R.string.yes);
                    builder.setRightButtonText(R.string.no);
                    final PrivacyPolicyAction declineAction = new PrivacyPolicyAction(policyFragment, 0);
                    final PrivacyPolicyAction keepAction = new PrivacyPolicyAction(policyFragment, 1);
                    // PrivacyPolicyAction type 1, which resets the toggle to the stored
                    // acceptance, is passed before type 0, which clears the session and finishes
                    // the activity.
                    dialogFactory.showConfirmDialog(builder.bundle, keepAction, declineAction, "CustomDialog");
                }
            }
            break;
        }
    }
}
