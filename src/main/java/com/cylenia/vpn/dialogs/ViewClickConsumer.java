/*
 * Forwards a click to a View.OnClickListener given by Optional.ifPresent, with the stored view as
 * the clicked view. All three modes make the same call. CustomDialogClickListener uses mode 0 for
 * secondaryCallback, mode 1 for rootClickListener and the default for primaryCallback.
 */
package com.cylenia.vpn.dialogs;

import android.view.View;

import java.util.function.Consumer;

public final class ViewClickConsumer implements Consumer {
    public final View view;
    public final int mode;

    public ViewClickConsumer(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void accept(Object param) {

        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                View.OnClickListener secondary_cb = (View.OnClickListener) param;
                secondary_cb.onClick(view);
                return;
            case 1:
                View.OnClickListener root_cb = (View.OnClickListener) param;
                root_cb.onClick(view);
                return;
            default:
                View.OnClickListener primary_cb = (View.OnClickListener) param;
                primary_cb.onClick(view);
                return;
        }
    }
}
