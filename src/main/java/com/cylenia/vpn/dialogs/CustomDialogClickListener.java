/*
 * Routes a click in a CustomDialog by mode. Mode 0 hands DialogCleanupAction mode 1 to
 * React.runAsync, and that action dismisses the underlying Dialog if one exists. Modes 1, 2 and
 * the rest pass the clicked view to rootClickListener, secondaryCallback or primaryCallback when
 * that callback is set, then dismiss the fragment.
 */
package com.cylenia.vpn.dialogs;

import android.view.View;

import com.cylenia.vpn.utils.React;

import java.util.Optional;

public final class CustomDialogClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int mode;

    public CustomDialogClickListener(CustomDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        CustomDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                // getClass() only throws NullPointerException early when dialog is null, before
                // anything is scheduled.
                dialog.getClass();
                React.runAsync(new DialogCleanupAction(this.dialog, 1));
                return;
            case 1:
                Optional.ofNullable(dialog.rootClickListener)
                        .ifPresent(new ViewClickConsumer(v, 1));
                // The callback runs before dismiss(), and the dismissal still happens when no
                // callback is set.
                this.dialog.dismiss();
                return;
            case 2:
                Optional.ofNullable(dialog.secondaryCallback)
                        .ifPresent(new ViewClickConsumer(v, 0));
                this.dialog.dismiss();
                return;
            default:
                Optional.ofNullable(dialog.primaryCallback)
                        .ifPresent(new ViewClickConsumer(v, 2));
                this.dialog.dismiss();
                return;
        }
    }
}
