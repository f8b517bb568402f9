/*
 * Background thread that builds the app list for FragmentAllowedApplicationsList. It asks the
 * PackageManager for packages holding the INTERNET permission and skips this app itself. Each
 * remaining package becomes an item that is selected unless its package is in the stored excluded
 * list. The items are sorted by the key from AllowedApplicationItemFunction, and
 * AppListLoadedRunnable is posted to the main looper to show them.
 */
package com.cylenia.vpn.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.cylenia.vpn.items.AllowedApplicationListItem;
import com.cylenia.vpn.utils.Preferences;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class AppListLoadingThread extends Thread {
    public static final int DEFAULT_VALUE = 0;
    public final FragmentAllowedApplicationsList fragment;

    public AppListLoadingThread(FragmentAllowedApplicationsList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Clearing first means each start rebuilds the list instead of appending duplicates.
        this.fragment.appList.clear();
        final PackageManager pm = this.fragment.requireActivity().getPackageManager();
        // Flags 0 asks for no extra PackageInfo detail beyond what is needed here.
        List<PackageInfo> installedPackages = pm.getPackagesHoldingPermissions(new String[]{"android.permission.INTERNET"}, 0);

        // The same excluded list decides each item's initial selected flag below.
        this.fragment.savedAllowedApps = Preferences.getExcludedApps();

        for (Iterator<PackageInfo> iterator = installedPackages.iterator(); iterator.hasNext(); ) {
            PackageInfo app_package = iterator.next();
            // Stops without posting if the fragment lost its activity mid-scan, so no main-thread
            // update runs for a detached fragment.
            if (this.fragment.getActivity() == null) {
                return;
            }

            // Skip this app itself
            if (app_package.packageName.equals(this.fragment.requireActivity().getPackageName())) {
                continue;
            }

            this.fragment.appList.add(new AllowedApplicationListItem(app_package.applicationInfo.loadLabel(pm).toString(), app_package.packageName, app_package.applicationInfo.loadIcon(pm), !this.fragment.savedAllowedApps.contains(app_package.packageName)));
        }


        Comparator<AllowedApplicationListItem> compareAppName = Comparator.comparing(new AllowedApplicationItemFunction());

        Collections.sort(this.fragment.appList, compareAppName);

        // The adapter is only touched from the posted runnable on the main thread, while loading
        // and sorting stay on this thread.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new AppListLoadedRunnable(this));
    }
}
