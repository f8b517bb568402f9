/*
 * Sorts screens into three navigation areas (connection, regions and settings) by keeping lists of
 * fragment class names, and holds which tab is active, starting at NONE. The names come from
 * Class.getName, so code that checks a screen against these lists must use the same fully
 * qualified form. The remaining methods resolve the theme, resources and views through rootView,
 * which ties the controller to that view's context.
 */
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

public class NavigationLineController {

    public final View rootView;
    /**
     * Filled once in the constructor. The lists are final but still mutable ArrayLists, so the
     * references cannot change but their contents can.
     */
    public final ArrayList<String> connectionScreens = new ArrayList<>();
    public final ArrayList<String> regionScreens = new ArrayList<>();
    public final ArrayList<String> settingsScreens = new ArrayList<>();
    /**
     * Public and mutable, and nothing in this class reads or updates it.
     */
    public ActiveNavigationTab activeTab = ActiveNavigationTab.NONE;

    public NavigationLineController(View rootView) {
        this.rootView = rootView;
        //Connection Area
        connectionScreens.add(ConnectionFragment.class.getName());
        //Region Area
        regionScreens.add(RegionsList.class.getName());
        //Settings Area
        settingsScreens.add(Settings.class.getName());
        // Sub-screens such as DNS, login and account deletion are grouped under settings as well,
        // not only the Settings screen itself.
        settingsScreens.add(FragmentAllowedApplicationsList.class.getName());
        settingsScreens.add(ProtocolSelectFragment.class.getName());
        settingsScreens.add(DnsSettingsFragment.class.getName());
        settingsScreens.add(CustomDnsFragment.class.getName());
        settingsScreens.add(AddCustomDnsFragment.class.getName());
        settingsScreens.add(AdvancedSettingsFragment.class.getName());
        settingsScreens.add(PrivacyPolicyFragment.class.getName());
        settingsScreens.add(SupportFragment.class.getName());
        settingsScreens.add(AboutFragment.class.getName());
        settingsScreens.add(LanguageSelectFragment.class.getName());
        settingsScreens.add(DataCollectionFragment.class.getName());
        settingsScreens.add(ProfileSettings.class.getName());
        settingsScreens.add(NetworkTestFragment.class.getName());
        settingsScreens.add(RegisterFragment.class.getName());
        settingsScreens.add(LoginFragment.class.getName());
        settingsScreens.add(FollowUsFragment.class.getName());
        settingsScreens.add(DeleteAccountFragment.class.getName());
        settingsScreens.add(ConnectionSettingsFragment.class.getName());

    }

    public final Resources.Theme getTheme() {
        // Theme and resources are fetched from the root view's context on every call, not cached.
        return this.rootView.getContext().getTheme();
    }

    public final Resources getResources() {
        return this.rootView.getContext().getResources();
    }

    public final void setNavigationVisible(boolean visible){
        // The view is looked up twice. The null check lets a layout without a bottom_navigation
        // view skip the call instead of crashing, and hiding uses GONE, so the view gives up its
        // space.
        if(findView(R.id.bottom_navigation)!=null){
            findView(R.id.bottom_navigation).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Searches only rootView and its descendants, and returns null when the id is absent.
     */
    public final View findView(int id) {
        return rootView.findViewById(id);
    }

}
