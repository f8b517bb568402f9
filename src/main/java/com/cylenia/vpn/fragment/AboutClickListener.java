/*
 * Handles every button on the about screen, with the integer given at construction choosing the
 * action, so one class serves all the buttons. Action 0 pops the back stack. Actions 1 and 2 swap
 * the fragment container to the privacy policy or support screen. Action 3 copies the device
 * identifier to the clipboard, and any other value opens the follow-us screen.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;
    public AboutClickListener(AboutFragment aboutFragment, int action) {
        this.action = action;
        this.fragment = aboutFragment;
    }
    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        // The action code is fixed for each instance, so a given listener performs the same step
        // on every click.
        switch (i) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                // An empty argument bundle is attached so that getArguments on the new fragment
                // returns a bundle rather than null.
                Bundle bundle = new Bundle();
                PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                privacyPolicyFragment.setArguments(bundle);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, privacyPolicyFragment, PrivacyPolicyFragment.tag);
                return;
            }
            case 2: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                Bundle bundle = new Bundle();
                SupportFragment supportFragment = new SupportFragment();
                supportFragment.setArguments(bundle);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, supportFragment, SupportFragment.TAG);
                return;
            }
            case 3:
                // The identifier is read at click time through requireActivity, which throws if
                // the fragment is no longer attached.
                Statics.copyToClipboard(new DeviceIdProvider().getDeviceId(fragment.requireActivity()));
                return;
            default:
                // Unlike cases 1 and 2, no argument bundle is set on this fragment.
                NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) fragment.requireActivity(), new FollowUsFragment(), FollowUsFragment.followUsTag);
                return;
        }
    }
}
