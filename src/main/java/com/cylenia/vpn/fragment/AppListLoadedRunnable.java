/*
 * Runs on the main thread once the background package scan ends and, if the fragment is still
 * attached, closes the progress dialog and fills the adapter according to the allow-all and
 * disallow-all flags. It then records the sorted unselected packages as the baseline that
 * onDestroy compares against.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.adapters.AllowedApplicationsAdapter;
import com.cylenia.vpn.utils.Preferences;

import java.util.Collections;
import java.util.List;

class AppListLoadedRunnable implements Runnable {
    public final AppListLoadingThread thread;

    public AppListLoadedRunnable(AppListLoadingThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // If the fragment was detached during the scan, the update is dropped rather than touching
        // its views.
        if (!this.thread.fragment.isAdded()) {
            return;
        }

        FragmentAllowedApplicationsList fragment = this.thread.fragment;
        fragment.dismissProgressDialog();
        if (Preferences.getBoolean2("allow_all_apps")) {
            FragmentAllowedApplicationsList.setAllItemsChecked(fragment, true);
        } else if (Preferences.getBoolean2("disallow_all_apps")) {
            FragmentAllowedApplicationsList.setAllItemsChecked(fragment, false);
        } else {
            AllowedApplicationsAdapter adapter = fragment.adapter;
            List items = adapter.items;
            items.clear();
            items.addAll(fragment.appList);
            adapter.applyFilter(adapter.filter);
        }

        fragment.selectedApps = fragment.adapter.getUnselectedPackages();
        Collections.sort(fragment.selectedApps);
    }
}
