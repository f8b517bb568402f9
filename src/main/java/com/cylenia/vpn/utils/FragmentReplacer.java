package com.cylenia.vpn.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.common.AppFragment;

import io.reactivex.rxjava3.functions.Action;

/**
 * Shows a fragment in the given container and puts it on the back stack, so that
 * MainActivity.onBackPressed can return to the previous screen.
 */
public final class FragmentReplacer implements Action {
    public final int containerId;
    public final AppCompatActivity activity;
    public final AppFragment fragment;
    public final String tag;

    public FragmentReplacer(int containerId, AppCompatActivity activity, AppFragment fragment, String tag) {
        this.containerId = containerId;
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void run() {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
