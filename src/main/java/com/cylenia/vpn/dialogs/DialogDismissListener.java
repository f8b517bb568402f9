package com.cylenia.vpn.dialogs;

import android.content.DialogInterface;

import com.cylenia.vpn.utils.AppLogger;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final Object o;

    public DialogDismissListener(Object obj, int i) {
        this.mode = i;
        this.o = obj;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(mode) {
            case 0: {
                AlertDialogUtil util = (AlertDialogUtil) o;
                AppLogger.logMessage("Dismissing dialog " + util.currentPriority);
                break;
            }
            default: {
                CaptchaDialog util = (CaptchaDialog) o;
                try {
                    util.captchaBitmap.recycle();
                } catch (Exception ignored) { }
                
                util.captchaBitmap = null;
                util.captchaImage = null;
                util.loadingView = null;
                break;
            }
        }
    }
}
