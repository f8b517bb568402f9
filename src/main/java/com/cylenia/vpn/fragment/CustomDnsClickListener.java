/*
 * Handles the two buttons of the custom DNS list screen. The action code stored at construction
 * decides in onClick whether the add screen replaces the contents of fragment_container or the
 * back stack is popped.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.utils.NavigationManager;

import zerahide.vpn.R;

/**
 * Action 0 opens the add-custom-DNS screen with an empty bundle under the tag
 * "AddCustomDnsFragment"; any other action calls fragment.requireActivity().getSupportFragmentManager().popBackStack().
 */
public final class CustomDnsClickListener implements View.OnClickListener {
    public final int action;
    public final CustomDnsFragment fragment;

    public CustomDnsClickListener(CustomDnsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View viewIn) {
        switch (action) {
            case 0: {
                // Needs an attached fragment whose host is an AppCompatActivity; otherwise
                // requireActivity or the cast throws.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                Bundle args = new Bundle();
                AddCustomDnsFragment addCustomDnsFragment = new AddCustomDnsFragment();
                addCustomDnsFragment.setArguments(args);
                // The tag is a string literal rather than a constant on AddCustomDnsFragment.
                NavigationManager.replaceFragment(R.id.fragment_container, activity, addCustomDnsFragment, "AddCustomDnsFragment");
                break;
            }
            default:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
