/*
 * Shared click handler for back and close buttons on several screens, with the int mode choosing
 * the action. Modes 0 and 2 pop the host activity's back stack. Mode 1 dismisses a GBillingDialog,
 * and any other mode dismisses a PrivacyPolicyDialog, so the fragment passed in must match that
 * type or the cast throws.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                ((GBillingDialog) this.fragment).dismissDialog();
                return;
            case 2:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                ((PrivacyPolicyDialog) this.fragment).dismiss();
                return;
        }
    }
}
