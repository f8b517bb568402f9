/*
 * Sends the support logs in two steps. Mode 0 runs on the thread that ConfirmAction starts. It
 * writes a device info line to the app log, calls resetSentSince on the logging database with a
 * timestamp three days back, and schedules a log upload. It then posts mode 1, which shows the
 * log-sent toast.
 */
package com.cylenia.vpn.fragment;

import android.content.Context;
import android.os.Build;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rnt.logginglib.Logger;

import zerahide.vpn.R;

public final class SupportLogTask implements Runnable {
    public final int mode;
    public final SupportFragment fragment;

    public SupportLogTask(SupportFragment supportFragment, int mode) {
        this.mode = mode;
        this.fragment = supportFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = this.fragment.requireActivity();
                String osVersion = "OSv:" + Build.VERSION.RELEASE;
                String device = "Dvc:" + Build.MODEL;
                String appVersion = "Appv:-";
                // Each package lookup has its own try block, so a failure leaves "-" in that field
                // without losing the other field.
                try {
                    appVersion = "Appv:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception unused) {
                }
                String versionCode = "Vc:-";
                try {
                    versionCode = "Vc:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception unused2) {
                }
                // The line reads OSv:release;Dvc:model;Appv:name; then a fixed literal, then
                // Vc:code; with a trailing semicolon.
                AppLogger.logMessage("Device_info: " + new StringBuilder().append(osVersion)
                        .append(";").append(device).append(";").append(appVersion).append(";2023-12-21;").append(versionCode).append(";").toString());

                // Three days before now
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 259200000L));
                Logger.instance.getDatabase().getDao().resetSentSince(format);
                Logger.scheduleLogSend(context);
                // The toast is posted only after the reset and scheduling calls return.
                Statics.runInBackground(new SupportLogTask(this.fragment, 1));
                return;
            default:
                AppClass.showToast(AppClass.instance.getString(R.string.log_sent));
                return;
        }
    }
}
