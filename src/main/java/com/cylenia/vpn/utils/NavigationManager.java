/*
 * Static helpers that swap the fragment shown in R.id.fragment_container. Each show method builds
 * a fragment with an argument Bundle and passes it to replaceFragment. replaceFragment wraps the
 * swap in a FragmentReplacer and runs it through React.runAsync, so an error thrown there is
 * logged instead of thrown.
 */
package com.cylenia.vpn.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.fragment.RegisterFragment;

import zerahide.vpn.R;

public class NavigationManager {

    public static void showConnectionFragment(AppCompatActivity activity) {
        if (activity == null) return;

        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Returns early when the container already shows a ConnectionFragment, so repeated calls
        // do not replace it with a new instance.
        if (currentFragment != null && currentFragment instanceof ConnectionFragment) {
            return;
        }

        Bundle args = new Bundle();

        ConnectionFragment fragment = new ConnectionFragment();
        fragment.setArguments(args);

        replaceFragment(R.id.fragment_container, activity, fragment, ConnectionFragment.TAG);
    }

    public static void replaceFragment(int containerId, AppCompatActivity activity,
            AppFragment fragment, String tag) {
        React.runAsync(new FragmentReplacer(containerId, activity, fragment, tag));
    }

    /**
     * Unlike showConnectionFragment, this method needs a non-null activity.
     */
    public static void showRegionsList(AppCompatActivity activity) {
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (currentFragment != null && currentFragment instanceof RegionsList) {
            return;
        }

        Bundle args = new Bundle();

        RegionsList fragment = new RegionsList();
        fragment.setArguments(args);

        replaceFragment(R.id.fragment_container, activity, fragment, RegionsList.TAG);
    }

    /**
     * Always replaces the current fragment, even another RegisterFragment; mode reaches the
     * fragment under the "mode" argument.
     */
    public static void showRegister(int mode, MainActivity activity) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        RegisterFragment fragment = new RegisterFragment();

        fragment.setArguments(args);
        replaceFragment(R.id.fragment_container, activity, fragment, RegisterFragment.TAG);
    }
}
