/*
 * Handles the buttons of the profile settings screen by a fixed action code. Dialogs are shown
 * through the fragment's DialogFactory and its fragment manager, while screen changes go through
 * NavigationManager into fragment_container. The sign-out path builds a confirmation InfoDialog
 * whose button presses come back through ConfirmAction. The redeem path drops any earlier
 * RedeemTokenDialog before showing a new one.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.dialogs.ActionClickListener;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.InfoDialog;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public final class ProfileSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileSettings fragment;

    public ProfileSettingsClickListener(ProfileSettings fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View viewIn) {
        switch (action) {
            case 0:
                fragment.getDialogFactory().showSubscriptionDialog();
                break;
            case 1:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case 2:
                // When no license login is needed the login screen opens; otherwise sign-out must
                // be confirmed first.
                if (!Preferences.needsLicenseLogin()) {
                    NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) fragment.requireActivity(),
                            new LoginFragment(), LoginFragment.tag);
                } else {
                    // Ask for confirmation before signing out
                    DialogFactory signOutFactory = fragment.getDialogFactory();
                    ConfirmAction signOutAction = new ConfirmAction(fragment, 2);
                    // Any dialog already under the shared CustomDialog tag is removed first, so
                    // the confirmation does not stack on it.
                    signOutFactory.removeDialog("CustomDialog");
                    InfoDialog signOutDialog = new InfoDialog();
                    Bundle args = new Bundle();
                    // Labels are passed as string resource ids: yes on the right button, no on the
                    // left.
                    args.putInt("arg_title", R.string.sign_out);
                    args.putInt("arg_message_res", R.string.sing_out_confirm);
                    args.putInt("arg_right_button_res_text", R.string.yes);
                    args.putInt("arg_left_button_res_text", R.string.no);
                    signOutDialog.setArguments(args);
                    // Button presses are routed back through ConfirmAction action 2 with
                    // listener code 3.
                    signOutDialog.rootClickListener = new ActionClickListener(signOutAction, 3);
                    DialogFactory.showDialog(signOutDialog, signOutFactory.fragmentManager().beginTransaction(), "CustomDialog");
                }
                break;
            case 3:
                // A new DeviceIdProvider is made on each tap, and the id it returns for this
                // activity is copied.
                Statics.copyToClipboard(new DeviceIdProvider().getDeviceId(fragment.requireActivity()));
                break;
            default:
                DialogFactory dialogFactory = fragment.getDialogFactory();
                FragmentTransaction fm = dialogFactory.fragmentManager().beginTransaction();
                // An earlier redeem dialog is removed in this same transaction and also dismissed,
                // so a second tap leaves one dialog, not two.
                Fragment prev = dialogFactory.fragmentManager().findFragmentByTag(RedeemTokenDialog.TAG);
                if (prev != null) {
                    fm.remove(prev);
                    if (prev instanceof DialogFragment) {
                        ((DialogFragment) prev).dismiss();
                    }
                }
                // The transaction passed on already holds the removal queued above.
                DialogFactory.showDialog(new RedeemTokenDialog(), fm, RedeemTokenDialog.TAG);
                break;
        }
    }
}
