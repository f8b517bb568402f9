/*
 * Passes the delete key to the dialog's backspace handling; both action codes behave alike, and
 * returning false lets the view handle the key as usual.
 */
package com.cylenia.vpn.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class RedeemTokenKeyListener implements View.OnKeyListener {
    public final int action;
    public final RedeemTokenDialog dialog;

    public RedeemTokenKeyListener(RedeemTokenDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (action) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    dialog.handleBackspace();
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    dialog.handleBackspace();
                }
                return false;
        }
    }
}
