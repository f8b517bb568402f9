/*
 * Opens only to make sure the shared VpnController exists, creating it through MainActivity if
 * needed, reinitialises its tracker, and finishes at once without showing anything.
 */
package com.cylenia.vpn;

import android.app.Activity;
import android.os.Bundle;

import com.cylenia.vpn.items.VpnController;

public class TileServiceActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppClass.vpnController == null) {
            MainActivity.setupVpnController(this);
        }
        VpnController vpnController = AppClass.vpnController;
        if (vpnController != null) {
            vpnController.initTracker();
        }
        finish();
    }
}
