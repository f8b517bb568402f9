/*
 * Button handler for IntroductionPolicyFragment, picked by type: 0 opens the privacy policy page,
 * 1 accepts the policy and starts an update behind a progress dialog, and any other value declines
 * by clearing the session and finishing the activity.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

public final class IntroductionPolicyClickListener implements View.OnClickListener
{
    public final int type;
    public final IntroductionPolicyFragment fragment;

    public IntroductionPolicyClickListener(IntroductionPolicyFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int type = this.type;
        final IntroductionPolicyFragment fragment = this.fragment;
        switch (type) {
            default:
                Preferences.clearSession();
                fragment.requireActivity().finish();
                break;
            case 1:
                Preferences.clearSession();
                // The acceptance time, in epoch milliseconds, is written after clearSession(), so
                // the session reset runs before the timestamp is stored.
                Preferences.putLong2(System.currentTimeMillis(), "privacy_policy_accepted_time");
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                fragment.showProgressDialog();
                break;
            case 0:
                Statics.openUrl(fragment.requireActivity(), "https://vpnservice.example/privacy-policy");
                break;
        }
    }
}
