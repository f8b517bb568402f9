/*
 * Carries out three steps of the VIP-required flow by mode. Mode 0 waits, if needed, until two
 * seconds have passed since lastAdTime, then zeroes last_app_info_update and queues ACTION_UPDATE.
 * Mode 1, started on a new thread by VipRequiredClickListener, sets the dialog's region flag in
 * the database and broadcasts action_perform_reconnect to this package. It then posts mode 2,
 * which shows the connection fragment and dismisses the dialog, to the UI thread.
 */
package com.cylenia.vpn.dialogs;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

public final class VipRequiredRunnable implements Runnable {
    public final VipRequiredDialog dialog;
    public final int mode;

    public VipRequiredRunnable(VipRequiredDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {

        int mode = this.mode;
        VipRequiredDialog dialog = this.dialog;

        switch (mode) {
            case 0:
                long elapsed;
                if (dialog.lastAdTime == 0L) {
                    elapsed = 0L;
                } else {
                    elapsed = System.currentTimeMillis() - dialog.lastAdTime;
                }
                // lastAdTime is cleared before the wait, so a second run starts with elapsed 0 and
                // does not wait again.
                dialog.lastAdTime = 0L;

                // Waits until at least two seconds have passed since the ad
                if (elapsed != 0L && elapsed < 2000L) {
                    try {
                        Thread.sleep(2000L - elapsed);
                    } catch (InterruptedException ignored) {}
                }

                Preferences.putLong2(0L, "last_app_info_update");
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                return;

            case 1:
                AppClass.getDatabase().appDao()
                        .setRegionFlag(dialog.regionId, true);
                AppLogger.logMessage("Vip dialog connect");

                dialog.requireActivity().sendBroadcast(
                        new Intent("action_perform_reconnect")
                                .setPackage(dialog.requireContext().getPackageName())
                );

                // Mode 2 navigates and dismisses, both of which touch views, so it is posted to
                // the UI thread instead of running on this worker thread.
                Statics.runOnUiThread(new VipRequiredRunnable(dialog, 2));
                return;

            default:
                NavigationManager.showConnectionFragment((AppCompatActivity) dialog.requireActivity());
                dialog.getDialog().dismiss();
                return;
        }
    }
}
