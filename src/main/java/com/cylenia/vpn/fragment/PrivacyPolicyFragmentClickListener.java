/*
 * Click handler for PrivacyPolicyFragment: type 0 pops the back stack, and any other type opens
 * PrivacyPolicyDialog through the fragment's DialogFactory. The dialog goes out under
 * PrivacyPolicyDialog.tag, in a transaction that first removes whatever fragment already holds
 * that tag.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.dialogs.DialogFactory;

import zerahide.vpn.R;

public final class PrivacyPolicyFragmentClickListener implements View.OnClickListener
{
    public final PrivacyPolicyFragment fragment;
    public final int type;

    public PrivacyPolicyFragmentClickListener(final PrivacyPolicyFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final PrivacyPolicyFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;

            default:
                // Show dialog
                final DialogFactory dialogFactory = fragment.getDialogFactory();
                // The transaction and the tag lookup come from the same DialogFactory manager, so
                // the removal and the new dialog share one transaction.
                final FragmentTransaction transaction = dialogFactory.fragmentManager().beginTransaction();
                final FragmentManager manager = dialogFactory.fragmentManager();
                final String tag = PrivacyPolicyDialog.tag;
                // An earlier fragment under this tag is passed to the transaction first, and dismiss()
                // is also called on it when it is a DialogFragment. The new dialog then reuses the
                // tag.
                final Fragment existing = manager.findFragmentByTag(tag);
                if (existing != null) {
                    transaction.remove(existing);
                    if (existing instanceof DialogFragment) {
                        ((DialogFragment) existing).dismiss();
                    }
                }
                final Bundle bundle = new Bundle();
                final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
                dialog.setArguments(bundle);
                // These arguments give the left button its close label and are set before
                // showDialog gets the dialog, since a fragment's arguments cannot be replaced once
                // it is added and its state saved.
                final Bundle arguments = new Bundle();
                arguments.putInt("arg_left_button_res_text", R.string.close);
                dialog.setArguments(arguments);
                DialogFactory.showDialog(dialog, transaction, tag);
                return;
        }
    }
}
