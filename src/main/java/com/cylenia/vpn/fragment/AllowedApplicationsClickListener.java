/*
 * Handles clicks on the allowed applications list. Code 0 goes back, code 1 toggles the allow-all
 * flag, and any other code toggles the disallow-all flag. Each toggle first clears the opposite
 * flag, so these clicks never leave both flags set. Turning a flag on saves the current per-app
 * choices, then marks every adapter item selected or unselected; turning it off restores the saved
 * choices. Each toggle ends with updateCheckBoxes.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.adapters.AllowedApplicationsAdapter;
import com.cylenia.vpn.items.AllowedApplicationListItem;
import com.cylenia.vpn.utils.Preferences;

import java.util.Iterator;

public final class AllowedApplicationsClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentAllowedApplicationsList fragment;

    public AllowedApplicationsClickListener(FragmentAllowedApplicationsList fragmentAllowedApplicationsList, int action) {
        this.action = action;
        this.fragment = fragmentAllowedApplicationsList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FragmentAllowedApplicationsList fragmentAllowedApplicationsList = this.fragment;
        switch (i) {
            case 0:
                fragmentAllowedApplicationsList.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1: {
                // The toggle writes the opposite of the stored value; for example, false becomes
                // true, which takes the branch below.
                Preferences.putBoolean2("allow_all_apps", !Preferences.getBoolean2("allow_all_apps"));
                // The two modes exclude each other, so allowing all apps always clears
                // disallow-all.
                Preferences.putBoolean2("disallow_all_apps", false);
                if (Preferences.getBoolean2("allow_all_apps")) {
                    // Saving before the items are overwritten lets a later switch-off restore the
                    // user's own picks through loadSavedAppSelection.
                    fragmentAllowedApplicationsList.saveAppSelection();
                    AllowedApplicationsAdapter adapter = fragmentAllowedApplicationsList.adapter;
                    Iterator iterator = adapter.items.iterator();
                    while (iterator.hasNext()) {
                        ((AllowedApplicationListItem) iterator.next()).selected = true;
                    }
                    // The items are changed in place, so the adapter must be told to redraw.
                    adapter.notifyDataSetChanged();
                } else {
                    fragmentAllowedApplicationsList.loadSavedAppSelection();
                }
                fragmentAllowedApplicationsList.updateCheckBoxes();
                return;
            }
            default: {
                Preferences.putBoolean2("allow_all_apps", false);
                // This mirrors case 1 with the flags swapped, and it clears the items instead of
                // selecting them.
                Preferences.putBoolean2("disallow_all_apps", !Preferences.getBoolean2("disallow_all_apps"));
                if (Preferences.getBoolean2("disallow_all_apps")) {
                    fragmentAllowedApplicationsList.saveAppSelection();
                    AllowedApplicationsAdapter adapter = fragmentAllowedApplicationsList.adapter;
                    Iterator iterator = adapter.items.iterator();
                    while (iterator.hasNext()) {
                        ((AllowedApplicationListItem) iterator.next()).selected = false;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    fragmentAllowedApplicationsList.loadSavedAppSelection();
                }
                fragmentAllowedApplicationsList.updateCheckBoxes();
                return;
            }
        }
    }
}
