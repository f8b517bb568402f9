/*
 * Adds or clears FLAG_KEEP_SCREEN_ON on the local ad dialog's window; true is queued from onStart
 * and false from onDismiss. It dereferences getDialog() directly, so the dialog must still exist
 * when the action runs.
 */
package com.cylenia.vpn.fragment.loacaladdialog;

import android.view.WindowManager;

import io.reactivex.rxjava3.functions.Action;

public final class ScreenFlagAction implements Action {
    public final LocalAdDialogFragment fragment;
    public final boolean keepScreenOn;

    public ScreenFlagAction(LocalAdDialogFragment fragment, boolean keepScreenOn) {
        this.fragment = fragment;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        if (keepScreenOn) {
            fragment.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            fragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
