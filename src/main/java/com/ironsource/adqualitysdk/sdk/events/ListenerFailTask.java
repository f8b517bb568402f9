/*
 * Task that hands a stored error and message to one given init listener, without going through the
 * core.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class ListenerFailTask extends Task3 {

    public final ISAdQualityInitListener listener;

    public final ISAdQualityInitError error;

    public final String message;

    public ListenerFailTask(ISAdQualityInitListener iSAdQualityInitListener, ISAdQualityInitError iSAdQualityInitError, String str) {
        this.listener = iSAdQualityInitListener;
        this.error = iSAdQualityInitError;
        this.message = str;
    }

    @Override
    public final void execute() {
        ISAdQualityInitListener iSAdQualityInitListener = this.listener;
        // A null listener makes the task do nothing; unlike InitFailTask, it never marks init as
        // completed.
        if (iSAdQualityInitListener != null) {
            iSAdQualityInitListener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
