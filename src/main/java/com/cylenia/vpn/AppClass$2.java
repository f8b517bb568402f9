package com.cylenia.vpn;

import android.content.ContextWrapper;
import android.widget.Toast;

import com.cylenia.vpn.utils.AppLogger;

/**
 * Runs on the main thread. It uses MainActivity as the context when one exists and the application
 * otherwise.
 */
class AppClass$2 implements Runnable {
    public final String message;

    public AppClass$2(String str) {
        this.message = str;
    }

    @Override
    public final void run() {
        String str = this.message;
        ContextWrapper context = MainActivity.instance;
        if (context == null) {
            context = AppClass.instance;
        }
        // Kept so the next showToast can cancel it. Duration 0 is Toast.LENGTH_SHORT.
        AppClass.lastToast = Toast.makeText(context, str, 0);
        AppClass.lastToast.show();
        AppLogger.logMessage("Displayed toast: " + str);
    }
}
