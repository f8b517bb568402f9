/*
 * Shows the connection screen from the activity that hosts the region list; RegionUpdateTask posts
 * this task after saving a region choice. requireActivity throws IllegalStateException if that
 * list is no longer attached.
 */
package com.cylenia.vpn.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.utils.NavigationManager;

public final class NavigateHomeTask implements Runnable {
    public final RegionsList.RegionClickListener listener;

    public NavigateHomeTask(RegionsList.RegionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        NavigationManager.showConnectionFragment((AppCompatActivity) this.listener.regionsList.requireActivity());
    }
}
