/*
 * RxJava Action for PrivacyPolicyFragment dialogs: type 0 clears the session, resets the status
 * util and finishes the activity, while any other type sets the policy toggle back to the stored
 * acceptance state.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.views.settingtoggle.SettingsToggle;

import io.reactivex.rxjava3.functions.Action;

import zerahide.vpn.R;

public final class PrivacyPolicyAction implements Action
{
    public final PrivacyPolicyFragment fragment;
    public final int type;

    public PrivacyPolicyAction(final PrivacyPolicyFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final PrivacyPolicyFragment fragment = this.fragment;
        SettingsToggle settingsToggle;

        if (type != 0) {

            // Reading from Preferences undoes an unconfirmed change: a toggle turned off while
            // acceptance is still stored shows checked again.
            settingsToggle =
                    (SettingsToggle) fragment.rootView.findViewById(R.id.accept_policy_setting);
            boolean accepted =
                    Preferences.isPrivacyAccepted();
            settingsToggle.setChecked(accepted);

        } else {

            Preferences.clearSession();
            AppClass.getStatusUtil()
                    .reset();

            fragment.requireActivity().finish();
        }
    }
}
