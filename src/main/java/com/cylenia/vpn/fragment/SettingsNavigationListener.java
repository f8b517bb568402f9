/*
 * Opens one settings sub-screen per button of the Settings fragment, with the int mode picking
 * which. Every case replaces the content of R.id.fragment_container in the host activity through
 * NavigationManager, passing the new fragment's own tag. The host must be an AppCompatActivity, or
 * the cast throws.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.utils.NavigationManager;

import zerahide.vpn.R;

public final class SettingsNavigationListener implements View.OnClickListener {
    public final int mode;
    public final Settings settings;

    public SettingsNavigationListener(Settings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // Mode map: 0 is connection settings, 1 the allowed applications list, 2 data collection,
        // 3 language selection, 4 profile settings, and any other value the about screen.
        switch (this.mode) {
            case 0:
                // Unlike the other cases, this one creates the fragment inline and never calls
                // setArguments, so its getArguments returns null.
                NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) this.settings.requireActivity(), new ConnectionSettingsFragment(), ConnectionSettingsFragment.connectionSettingsTag);
                return;
            // Every screen from here on gets an empty Bundle through setArguments before the replace.
            case 1: {
                // requireActivity is called on the Settings fragment at click time, so a click
                // after it detaches throws IllegalStateException.
                AppCompatActivity activity = (AppCompatActivity) this.settings.requireActivity();
                String tag = FragmentAllowedApplicationsList.TAG;
                Bundle bundle = new Bundle();
                FragmentAllowedApplicationsList list = new FragmentAllowedApplicationsList();
                list.setArguments(bundle);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, list, FragmentAllowedApplicationsList.TAG);
                return;
            }
            case 2: {
                AppCompatActivity activity = (AppCompatActivity) this.settings.requireActivity();
                Bundle bundle = new Bundle();
                DataCollectionFragment fragment = new DataCollectionFragment();
                fragment.setArguments(bundle);
                NavigationManager.replaceFragment(R.id.fragment_container, activity, fragment, DataCollectionFragment.dataCollectionTag);
                return;
            }
            case 3: {
                AppCompatActivity activity = (AppCompatActivity) this.settings.requireActivity();
                String tag = LanguageSelectFragment.tag;
                Bundle bundle = new Bundle();
                LanguageSelectFragment fragment = new LanguageSelectFragment();
                fragment.setArguments(bundle);
                // LanguageSelectFragment exposes its tag as a static field named tag, while the
                // other screens use TAG or their own named constants.
                NavigationManager.replaceFragment(R.id.fragment_container, activity, fragment, LanguageSelectFragment.tag);
                return;
            }
            case 4: {
                AppCompatActivity activity = (AppCompatActivity) this.settings.requireActivity();
                Bundle bundle = new Bundle();
                ProfileSettings profileSettings = new ProfileSettings();
                profileSettings.setArguments(bundle);
                // ProfileSettings is the type that ConfirmAction mode 2 casts its target to when
                // signing out.
                NavigationManager.replaceFragment(R.id.fragment_container, activity, profileSettings, ProfileSettings.TAG);
                return;
            }
            default: {
                AppCompatActivity activity = (AppCompatActivity) this.settings.requireActivity();
                Bundle bundle = new Bundle();
                AboutFragment fragment = new AboutFragment();
                fragment.setArguments(bundle);
                // The default branch catches every value above 4 as well as negatives, so any
                // unexpected mode opens the about screen.
                NavigationManager.replaceFragment(R.id.fragment_container, activity, fragment, AboutFragment.TAG);
                return;
            }
        }
    }
}
