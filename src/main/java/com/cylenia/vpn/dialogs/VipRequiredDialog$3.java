package com.cylenia.vpn.dialogs;

import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.TimeCounter;

import java.util.TimerTask;

class VipRequiredDialog$3 extends TimerTask {

    public final VipRequiredDialog dialog;

    public VipRequiredDialog$3(VipRequiredDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        long balance = Preferences.getLong2("vip_connection_balance");
        long timeForVipConnections = Math.max(0, balance - System.currentTimeMillis());
        String hours = TimeCounter.formatDuration(timeForVipConnections);
        Statics.runOnUiThread(new TimeLeftTextRunnable(this, hours));
    }
}
