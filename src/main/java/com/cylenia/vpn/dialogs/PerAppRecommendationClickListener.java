/*
 * Handles the buttons of PerAppSettingsRecommendationDialog. Mode 0 only dismisses it. Any other
 * mode replaces the content of fragment_container in MainActivity.instance with a new
 * FragmentAllowedApplicationsList under its TAG, then dismisses. The navigation goes through the
 * static MainActivity.instance, not through the dialog's own activity.
 */
package com.cylenia.vpn.dialogs;

import android.os.Bundle;
import android.view.View;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.fragment.FragmentAllowedApplicationsList;
import com.cylenia.vpn.utils.NavigationManager;

import zerahide.vpn.R;

public final class PerAppRecommendationClickListener implements View.OnClickListener {
    public final PerAppSettingsRecommendationDialog dialog;
    public final int mode;

    public PerAppRecommendationClickListener(PerAppSettingsRecommendationDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PerAppSettingsRecommendationDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.getClass();
                MainActivity mainActivity = MainActivity.instance;
                String listTag = FragmentAllowedApplicationsList.TAG;
                // An empty Bundle is set so the list fragment's arguments are never null.
                Bundle bundle = new Bundle();
                FragmentAllowedApplicationsList fragmentAllowedApplicationsList = new FragmentAllowedApplicationsList();
                fragmentAllowedApplicationsList.setArguments(bundle);
                NavigationManager.replaceFragment(R.id.fragment_container, mainActivity, fragmentAllowedApplicationsList, listTag);
                // Dismissal is requested only after the fragment swap has been requested.
                dialog.dismiss();
                return;
        }
    }
}
