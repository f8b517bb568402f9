package com.cylenia.vpn.items.navigation;

import android.content.res.Resources;
import android.view.View;

import com.cylenia.vpn.fragment.AboutFragment;
import com.cylenia.vpn.fragment.AddCustomDnsFragment;
import com.cylenia.vpn.fragment.AdvancedSettingsFragment;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.ConnectionSettingsFragment;
import com.cylenia.vpn.fragment.CustomDnsFragment;
import com.cylenia.vpn.fragment.DataCollectionFragment;
import com.cylenia.vpn.fragment.DeleteAccountFragment;
import com.cylenia.vpn.fragment.DnsSettingsFragment;
import com.cylenia.vpn.fragment.FollowUsFragment;
import com.cylenia.vpn.fragment.FragmentAllowedApplicationsList;
import com.cylenia.vpn.fragment.LanguageSelectFragment;
import com.cylenia.vpn.fragment.LoginFragment;
import com.cylenia.vpn.fragment.NetworkTestFragment;
import com.cylenia.vpn.fragment.PrivacyPolicyFragment;
import com.cylenia.vpn.fragment.ProfileSettings;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.fragment.RegisterFragment;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.fragment.SupportFragment;
import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectFragment;

import java.util.ArrayList;

import zerahide.vpn.R;

/**
 * Groups screens into the connection, region and settings areas by fully qualified class name, so
 * lookups must use getName(), not the simple name.
 */
public class NavigationLineController {

    public final View rootView;
    public final ArrayList<String> connectionTabs = new ArrayList<>();
    public final ArrayList<String> regionTabs = new ArrayList<>();
    public final ArrayList<String> settingsTabs = new ArrayList<>();
    /**
     * No tab is active until one is set.
     */
    public ActiveNavigationTab activeTab = ActiveNavigationTab.NONE;

    public NavigationLineController(View rootView) {
        this.rootView = rootView;
        //Connection Area
        connectionTabs.add(ConnectionFragment.class.getName());
        //Region Area
        regionTabs.add(RegionsList.class.getName());
        //Settings Area
        settingsTabs.add(Settings.class.getName());
        // Every screen reached from settings is listed here so that it counts as part of the
        // settings area. A new settings screen must be added too.
        settingsTabs.add(FragmentAllowedApplicationsList.class.getName());
        settingsTabs.add(ProtocolSelectFragment.class.getName());
        settingsTabs.add(DnsSettingsFragment.class.getName());
        settingsTabs.add(CustomDnsFragment.class.getName());
        settingsTabs.add(AddCustomDnsFragment.class.getName());
        settingsTabs.add(AdvancedSettingsFragment.class.getName());
        settingsTabs.add(PrivacyPolicyFragment.class.getName());
        settingsTabs.add(SupportFragment.class.getName());
        settingsTabs.add(AboutFragment.class.getName());
        settingsTabs.add(LanguageSelectFragment.class.getName());
        settingsTabs.add(DataCollectionFragment.class.getName());
        settingsTabs.add(ProfileSettings.class.getName());
        settingsTabs.add(NetworkTestFragment.class.getName());
        settingsTabs.add(RegisterFragment.class.getName());
        settingsTabs.add(LoginFragment.class.getName());
        settingsTabs.add(FollowUsFragment.class.getName());
        settingsTabs.add(DeleteAccountFragment.class.getName());
        settingsTabs.add(ConnectionSettingsFragment.class.getName());

    }

    /**
     * Taken from the root view's context, so it follows that context's theme.
     */
    public final Resources.Theme getTheme2() {
        return this.rootView.getContext().getTheme();
    }

    public final Resources getResources2() {
        return this.rootView.getContext().getResources();
    }

    /**
     * Does nothing when the layout has no bottom_navigation view. GONE removes the view from
     * layout instead of leaving a blank gap.
     */
    public final void setBottomNavVisible(boolean visible){
        if(findView(R.id.bottom_navigation)!=null){
            findView(R.id.bottom_navigation).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Searches only within rootView and its children. Returns null when the id is absent.
     */
    public final View findView(int id) {
        return rootView.findViewById(id);
    }

}
