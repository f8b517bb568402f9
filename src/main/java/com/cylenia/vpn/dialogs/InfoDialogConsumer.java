/*
 * Fills in an InfoDialog from a value: the Bundle becomes its arguments, or the
 * info_dialog_message TextView gets its text from a resource id or a String. The text modes read
 * getView(), so the fragment's view must already exist; the Bundle mode does not need it.
 */
package com.cylenia.vpn.dialogs;

import android.os.Bundle;
import android.widget.TextView;

import java.util.function.Consumer;

import zerahide.vpn.R;

/**
 * Mode 0 passes the Bundle to setArguments. Mode 1 sets the message from a string resource id. Any
 * other mode sets it from a String.
 */
public final class InfoDialogConsumer implements Consumer {
    public final InfoDialog dialog;
    public final int mode;

    public InfoDialogConsumer(InfoDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object param) {
        int mode = this.mode;
        InfoDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                Bundle bundle = (Bundle) param;
                // setArguments must run before the fragment's state is saved, so InfoDialogAction
                // uses this mode before showing the dialog.
                dialog.setArguments(bundle);
                return;
            case 1:
                Integer text_id = (Integer) param;
                // getClass() only forces a NullPointerException early when dialog is null.
                dialog.getClass();
                ((TextView) dialog.getView().findViewById(R.id.info_dialog_message)).setText(dialog.getString(text_id));
                return;
            default:
                String text = (String) param;
                ((TextView) dialog.getView().findViewById(R.id.info_dialog_message)).setText(text);
                return;
        }
    }
}
