/*
 * Turns LocalAdView callbacks into actions on the owning LocalAdDialogFragment: a close request
 * dismisses its dialog, and finish or click events become LocalAdClickAction codes passed to
 * React.runAsync.
 */
package com.cylenia.vpn.fragment.loacaladdialog;

import com.cylenia.vpn.utils.React;
import com.cylenia.vpn.views.localadview.LocalAdView;

class LocalAdEventHandler implements LocalAdView.LocalAdEventListener {
    public final LocalAdDialogFragment fragment;

    public LocalAdEventHandler(LocalAdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCloseRequested() {
        // getDialog is null before the dialog is created and after it is destroyed, so the dismiss
        // is skipped then.
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }

    @Override
    public void onAdFinished() {
        React.runAsync(new LocalAdClickAction(this, 2));
    }

    @Override
    public void onAdClicked() {
        // The subscribe link opens billing (code 0), any other non-empty link is opened (code 1),
        // and an empty adUrl, the value before an ad arrives, is ignored.
        if (fragment.adUrl.equals("app://cylenia.com/subscribe")) {
            React.runAsync(new LocalAdClickAction(this, 0));
        } else if (!fragment.adUrl.isEmpty()) {
            React.runAsync(new LocalAdClickAction(this, 1));
        }
    }
}
