package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.dialogs.DialogButtonListener;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.InfoDialog;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

/**
 * One listener serves several profile-screen buttons; the action given at construction picks the
 * branch, and any value other than 0 to 3 opens the token redeem dialog.
 */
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
                fragment.getDialogFactory().showProfileInfoDialog();
                break;
            case 1:
                fragment.q().z().T();
                break;
            case 2:
                // Signed-out users are sent to the login screen instead of being asked to confirm
                // a sign-out.
                if (!Preferences.isLoggedIn()) {
                    NavigationManager.replaceFragment(R.id.fragment_container, (AppCompatActivity) fragment.q(),
                            new LoginFragment(), LoginFragment.TAG);
                } else {
                    // Ask for confirmation before signing out
                    DialogFactory signOutFactory = fragment.getDialogFactory();
                    ProfileSettingsAction signOutAction = new ProfileSettingsAction(fragment, 2);
                    // Any dialog already shown under the shared "CustomDialog" tag is removed
                    // first, so only one copy is on screen.
                    signOutFactory.removeDialog("CustomDialog");
                    InfoDialog signOutDialog = new InfoDialog();
                    Bundle args = new Bundle();
                    args.putInt("arg_title", R.string.sign_out);
                    args.putInt("arg_message_res", R.string.sing_out_confirm);
                    args.putInt("arg_right_button_res_text", R.string.yes);
                    args.putInt("arg_left_button_res_text", R.string.no);
                    signOutDialog.f0(args);
                    // Button presses are routed back through ProfileSettingsAction action 2 with
                    // listener code 3.
                    signOutDialog.actionListener = new DialogButtonListener(signOutAction, 3);
                    DialogFactory.showDialog(signOutDialog, signOutFactory.fragmentManager().d(), "CustomDialog");
                }
                break;
            case 3:
                // This copies the device id, while the main menu copies the profile id.
                Statics.copyToClipboard(new DeviceIdProvider().getDeviceId(fragment.q()));
                break;
            default:
                DialogFactory dialogFactory = fragment.getDialogFactory();
                FragmentTransaction fm = dialogFactory.fragmentManager().d();
                // An earlier redeem dialog found by its tag is removed in the same transaction
                // that shows the new one, so two never stack.
                Fragment prev = dialogFactory.fragmentManager().E(RedeemTokenDialog.TAG);
                if (prev != null) {
                    fm.j(prev);
                    if (prev instanceof DialogFragment) {
                        ((DialogFragment) prev).n0();
                    }
                }
                DialogFactory.showDialog(new RedeemTokenDialog(), fm, RedeemTokenDialog.TAG);
                break;
        }
    }
}
