/*
 * Turns taps on the connection-settings screen into navigation. The action code fixed at
 * construction picks one branch in onClick. That branch either goes back or puts a newly created
 * screen into fragment_container through NavigationManager.replaceFragment, under that screen's
 * tag.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectFragment;
import com.cylenia.vpn.utils.NavigationManager;

import zerahide.vpn.R;

/**
 * Connection-settings button handler. Action 0 calls fragment.requireActivity().getSupportFragmentManager().popBackStack(), 1 opens protocol
 * selection, 2 opens DNS settings, and any other value opens advanced settings.
 */
public final class ConnectionSettingsClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; it is final, so one listener instance keeps performing
     * the same navigation.
     */
    public final int action;
    public final ConnectionSettingsFragment fragment;

    public ConnectionSettingsClickListener(ConnectionSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case 1: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the cast throws ClassCastException unless the host is an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                // An empty bundle is set so the new screen sees non-null arguments.
                Bundle args = new Bundle();
                ProtocolSelectFragment protocolSelectFragment = new ProtocolSelectFragment();
                protocolSelectFragment.setArguments(args);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, protocolSelectFragment, ProtocolSelectFragment.EMPTY_VALUE);
                break;
            }
            case 2: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                Bundle args = new Bundle();
                DnsSettingsFragment dnsSettingsFragment = new DnsSettingsFragment();
                dnsSettingsFragment.setArguments(args);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, dnsSettingsFragment, DnsSettingsFragment.dnsSettingsTag);
                break;
            }
            default:
                // Unlike branches 1 and 2, the advanced settings screen gets no arguments bundle.
                NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) fragment.requireActivity(), new AdvancedSettingsFragment(), AdvancedSettingsFragment.TAG);
                break;
        }
    }
}
