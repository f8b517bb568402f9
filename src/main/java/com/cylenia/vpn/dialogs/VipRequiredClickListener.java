/*
 * Handles the buttons of VipRequiredDialog by mode. Mode 0 dismisses the underlying Dialog. Mode 1
 * resets lastAdTime, sets adRequested, asks the ads loader for a "vip" ad and shows progress. Mode
 * 2 opens billing and dismisses. Other modes start a thread running VipRequiredRunnable mode 1, so
 * its database write and broadcast run off the calling thread.
 */
package com.cylenia.vpn.dialogs;

import android.view.View;

public final class VipRequiredClickListener implements View.OnClickListener {
    public final int mode;
    public final VipRequiredDialog dialog;

    public VipRequiredClickListener(VipRequiredDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        int mode = this.mode;
        VipRequiredDialog dialog = this.dialog;

        switch (mode) {
            case 0:
                dialog.getDialog().dismiss();
                return;
            case 1:
                // With lastAdTime at 0, VipRequiredRunnable mode 0 takes the elapsed time as 0 and
                // skips its wait.
                dialog.lastAdTime = 0L;
                dialog.adRequested = true;
                dialog.getAdsLoader().requestAd("vip");
                dialog.showProgressDialog();
                return;
            case 2:
                dialog.getDialogFactory().showBillingDialog();
                dialog.dismiss();
                return;
            default:
                dialog.getClass();
                (new Thread(new VipRequiredRunnable(dialog, 1))).start();
                return;
        }
    }
}
