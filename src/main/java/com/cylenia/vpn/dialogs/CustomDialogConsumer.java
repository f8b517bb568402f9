package com.cylenia.vpn.dialogs;

import android.app.Dialog;
import android.widget.TextView;

import java.util.function.Consumer;

import zerahide.vpn.R;

/**
 * Applies one setting to a CustomDialog. Modes 0, 4 and 6 take a String. Modes 2, 3, 5 and the
 * default take an Integer resource id. A param of the wrong type throws
 * ClassCastException.
 */
public final class CustomDialogConsumer implements Consumer {
    public final CustomDialog dialog;
    public final int mode;

    public CustomDialogConsumer(CustomDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object param) {
        int mode = this.mode;
        CustomDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                String middle_btn_text = (String) param;
                dialog.setMiddleButton(middle_btn_text);
                return;
            case 1:
                Boolean cancelable = (Boolean) param;
                dialog.getClass();
                // setCancelable stores the value even when no Dialog object exists yet, and is applied at
                // once when one does. A null Boolean fails on unboxing whenever a Dialog is
                // present.
                dialog.setCancelable(cancelable);
                Dialog dialog2 = dialog.getDialog();
                if (dialog2 != null) {
                    dialog2.setCancelable(cancelable);
                }
                return;
            case 2:
                Integer title = (Integer) param;
                dialog.getClass();
                ((TextView) dialog.getView().findViewById(R.id.dialog_title)).setText(dialog.getString(title));
                return;
            case 3:
                Integer left_btn_text_id = (Integer) param;
                dialog.getClass();
                dialog.setLeftButton(dialog.getString(left_btn_text_id));
                return;
            case 4:
                String left_btn_text = (String) param;
                dialog.setLeftButton(left_btn_text);
                return;
            case 5:
                Integer right_btn_text_id = (Integer) param;
                dialog.getClass();
                dialog.setRightButton(dialog.getString(right_btn_text_id));
                return;
            case 6:
                String right_btn_text = (String) param;
                dialog.setRightButton(right_btn_text);
                return;
            default:
                Integer middle_btn_text_id = (Integer) param;
                dialog.getClass();
                dialog.setMiddleButton(dialog.getString(middle_btn_text_id));
                return;
        }
    }
}
