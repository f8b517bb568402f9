/*
 * The main settings screen. onCreate collects the ids of the category buttons, and onCreateView
 * inflates the layout and wires six of those buttons to a SettingsNavigationListener with codes 0
 * to 5. The protocol and DNS ids are in the list but get no listener here. The navigation check
 * uses the id list to send left or right presses from a category button to the navigation line.
 * While resumed, the fragment requests an API update, listens for region and service list
 * broadcasts, and rewrites the language button's value on each one; onPause unregisters the
 * receiver.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppSupportedLanguagesUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.views.settingscategory.SettingsCategoryButton;

import java.util.ArrayList;

import zerahide.vpn.R;

public class Settings extends AppFragment {
    public static final String TAG = Statics.makeTag("");
    public View rootView;
    /**
     * These are the ids of the category buttons. getNavigationResult redirects left and right
     * presses only when the focused view's id is in this list.
     */
    public final ArrayList<Integer> categoryIds = new ArrayList<>();
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the two actions in the filter registered in onResume reach this receiver, and
            // both just refresh the language label.
            if (action.equals("updated_regions_list") || action.equals("updated_services_list")) {
                refreshLanguageButton();
            }
        }
    };
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filling the list in onCreate rather than onCreateView means recreating the view does not
        // add the ids a second time.
        categoryIds.add(R.id.settings_protocol_select);
        categoryIds.add(R.id.settings_dns_settings);
        categoryIds.add(R.id.settings_allowed_applications_btn);
        categoryIds.add(R.id.settings_connection_control);
        categoryIds.add(R.id.settings_privacy_data);
        categoryIds.add(R.id.settings_language);
        categoryIds.add(R.id.settings_profile);
        categoryIds.add(R.id.settings_about);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // resolved against the container.
        rootView = inflater.inflate(R.layout.fragment_settings, null, false);
        rootView.findViewById(R.id.settings_connection_control).setOnClickListener(new SettingsNavigationListener(this, 0));
        rootView.findViewById(R.id.settings_allowed_applications_btn).setOnClickListener(new SettingsNavigationListener(this, 1));
        rootView.findViewById(R.id.settings_privacy_data).setOnClickListener(new SettingsNavigationListener(this, 2));
        rootView.findViewById(R.id.settings_language).setOnClickListener(new SettingsNavigationListener(this, 3));
        rootView.findViewById(R.id.settings_profile).setOnClickListener(new SettingsNavigationListener(this, 4));
        rootView.findViewById(R.id.settings_about).setOnClickListener(new SettingsNavigationListener(this, 5));
        Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);
        return rootView;
    }
    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. The receiver is registered only while
        // resumed, and unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        requireActivity().unregisterReceiver(updateReceiver);
        clearMainActivityCallback();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Each resume requests an update through the app's API queue.
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction("updated_regions_list");
        filter.addAction("updated_services_list");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from within the app.
        ContextCompat.registerReceiver(requireActivity(), updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The label is also refreshed on every resume, so it is correct even if no broadcast
        // arrives.
        refreshLanguageButton();
    }
    @Override
    public final NavigationResult getNavigationResult(NavigationDirection navigationDirection) {
        // With no focused view, or a focused view outside the category list, the default handling
        // applies.
        View focusedView = rootView.findFocus();
        if (focusedView != null && categoryIds.contains(focusedView.getId())) {
            if (navigationDirection == NavigationDirection.NAVIGATE_RIGHT || navigationDirection == NavigationDirection.NAVIGATE_LEFT) {
                return NavigationResult.SWITCH_FOCUS_TO_NAVIGATION_LINE;
            }
        }
        return NavigationResult.DEFAULT_EVENT;
    }
    /**
     * Looks up the stored selected_language code, which falls back to "default", in the supported
     * languages list without regard to case. The matching name is then shown on the language
     * button; if nothing matches, the value text is cleared.
     */
    public final void refreshLanguageButton() {
        SettingsCategoryButton button = (SettingsCategoryButton) rootView.findViewById(R.id.settings_language);
        FragmentActivity activity = requireActivity();
        String selectedLanguage = Preferences.getPrefs().getString("selected_language", "default");
        ArrayList languages = AppSupportedLanguagesUtil.getLanguages(activity);
        String languageName = "";
        // The last matching entry wins
        for (int i = 0; i < languages.size(); i++) {
            if (((AppSupportedLanguagesUtil.AppLanguage) languages.get(i)).code.equalsIgnoreCase(selectedLanguage)) {
                languageName = ((AppSupportedLanguagesUtil.AppLanguage) languages.get(i)).name;
            }
        }
        button.setValueText(languageName);
    }
}
