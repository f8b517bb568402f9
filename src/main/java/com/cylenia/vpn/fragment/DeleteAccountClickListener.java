/*
 * Handles the two buttons of the account-deletion screen. Mode 0 goes back one fragment, and any
 * other mode checks the password and asks for confirmation. Nothing is sent from this click. Only
 * when the user confirms does ConfirmAction mode 0 read the password again and queue the deletion
 * request.
 */
package com.cylenia.vpn.fragment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.cylenia.vpn.dialogs.DialogFactory;

import zerahide.vpn.R;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener(DeleteAccountFragment deleteAccountFragment, int mode) {
        this.mode = mode;
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                // Only length is checked. A 7-character password shows the too-short error and
                // stops here, while 8 or more characters pass.
                if (((EditText) this.fragment.rootView.findViewById(R.id.password_input)).getText().toString().length() < 8) {
                    ((TextInputLayout) this.fragment.rootView.findViewById(R.id.password_input_layout)).setError(this.fragment.getString(R.string.password_too_short));
                    return;
                }
                ((TextInputLayout) this.fragment.rootView.findViewById(R.id.password_input_layout)).setError(null);
                Activity activity = this.fragment.requireActivity();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                // When nothing has focus, a new unattached View stands in, so getWindowToken has
                // an object to call and the keyboard-hide request still goes out.
                if (currentFocus == null) {
                    currentFocus = new View(activity);
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                DialogFactory dialogFactory = this.fragment.getDialogFactory();
                DialogFactory.BundleBuilder bundleBuilder = new DialogFactory.BundleBuilder();
                bundleBuilder.setTitle(R.string.delete_account);
                bundleBuilder.setMessageRes(R.string.delete_account_confirm);
                bundleBuilder.setRightButtonText(R.string.yes);
                bundleBuilder.setLeftButtonText(R.string.no);
                ConfirmAction confirmAction = new ConfirmAction(this.fragment, 0);
                // The dialog is shown under the tag CustomDialog, with the ConfirmAction and null
                // passed as its two actions.
                dialogFactory.showConfirmDialog(bundleBuilder.bundle, confirmAction, null, "CustomDialog");
                return;
        }
    }
}
