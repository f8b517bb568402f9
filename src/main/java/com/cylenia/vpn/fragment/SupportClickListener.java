/*
 * Handles the support screen's buttons, with the int mode choosing the action. Mode 0 goes back,
 * mode 1 opens a web chat page through Statics.openUrl, and any other mode asks for confirmation
 * before sending logs.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public final class SupportClickListener implements View.OnClickListener {
    public final int mode;
    public final SupportFragment fragment;

    public SupportClickListener(SupportFragment supportFragment, int mode) {
        this.mode = mode;
        this.fragment = supportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Going back pops the host activity's fragment back stack rather than finishing
                // the activity.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                Statics.openUrl(this.fragment.requireActivity(), "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID");
                return;
            default:
                DialogFactory dialogFactory = this.fragment.getDialogFactory();
                DialogFactory.BundleBuilder bundleBuilder = new DialogFactory.BundleBuilder();
                bundleBuilder.setTitle(R.string.log_send);
                bundleBuilder.setMessageRes(R.string.log_send_message);
                bundleBuilder.setRightButtonText(R.string.yes);
                bundleBuilder.setLeftButtonText(R.string.no);
                // Confirming runs ConfirmAction mode 3, which falls into its default branch and
                // starts SupportLogTask mode 0 on a new thread.
                ConfirmAction confirmAction = new ConfirmAction(this.fragment, 3);
                dialogFactory.showConfirmDialog(bundleBuilder.bundle, confirmAction, null, "");
                return;
        }
    }
}
