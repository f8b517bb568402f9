/*
 * Handles clicks on the add custom DNS screen, with the action chosen by the construction code.
 * Code 0 pops the back stack to leave the screen, and any other value calls addDns on the
 * fragment. The listener itself reads nothing from the clicked view.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

public final class AddCustomDnsClickListener implements View.OnClickListener {
    public final int action;
    public final AddCustomDnsFragment fragment;

    public AddCustomDnsClickListener(AddCustomDnsFragment addCustomDnsFragment, int action) {
        this.action = action;
        this.fragment = addCustomDnsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AddCustomDnsFragment addCustomDnsFragment = this.fragment;
        switch (i) {
            case 0:
                addCustomDnsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                addCustomDnsFragment.addDns();
                return;
        }
    }
}
