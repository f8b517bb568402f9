/*
 * Reacts to a dialog closing, with mode choosing the owner's type. Mode 0 treats owner as
 * AlertDialogUtil and only logs its currentPriority; any other mode treats it as CaptchaDialog and
 * releases its captcha image and views.
 */
package com.cylenia.vpn.dialogs;

import android.content.DialogInterface;

import com.cylenia.vpn.utils.AppLogger;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    /**
     * Cast in onDismiss to AlertDialogUtil or CaptchaDialog according to mode, so a mismatched
     * owner and mode throws ClassCastException.
     */
    public final Object owner;

    public DialogDismissListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(mode) {
            case 0: {
                AlertDialogUtil util = (AlertDialogUtil) owner;
                AppLogger.logMessage("Dismissing dialog " + util.currentPriority);
                break;
            }
            default: {
                CaptchaDialog util = (CaptchaDialog) owner;
                // Recycling frees the bitmap's pixel memory. The exception is swallowed so a null
                // bitmap, for example when no captcha was loaded, does not break dismissal.
                try {
                    util.captchaBitmap.recycle();
                } catch (Exception ignored) { }
                
                // References are cleared so the dismissed dialog no longer holds the bitmap and
                // its views.
                util.captchaBitmap = null;
                util.captchaImage = null;
                util.loadingView = null;
                break;
            }
        }
    }
}
