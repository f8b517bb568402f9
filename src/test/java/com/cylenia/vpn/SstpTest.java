/*
 * Connects over SSTP and disconnects, driven the way a user would from the connection screen. The
 * test chooses SSTP, taps connect, and plays Android's part by creating the SSTP service that the
 * app started. It then taps connect again and waits for the state that follows a disconnect.
 * AppClass.vpnController is a shared static, and tearDown clears it so that the next test starts
 * without a controller.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylenia.vpn.vpn.sstp.SStpController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import melvizo.osc.service.SstpVpnServiceCylenia;

import zerahide.vpn.R;

/** Connect over SSTP (chosen for Wi-Fi and mobile data) from the connection screen and disconnect. */
@RunWith(AppTestRunner.class)
public class SstpTest {

    @After
    public void tearDown() {
        // Without this, the SStpController checked below would stay in the static field and be
        // seen by later tests.
        AppClass.vpnController = null;
    }

    /** Android's part: creates and starts the SSTP service the app asked for. */
    private static void runStartedSstpService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // getNextStartedService takes the intent off the queue. An intent that names any other
        // service is dropped without being run. Null means the app has started nothing yet, so the
        // caller simply polls again.
        if (intent != null && SstpVpnServiceCylenia.class.getName().equals(intent.getComponent().getClassName())) {
            // The service is built with the app's own intent and run through onCreate and
            // onStartCommand, with flags 0 and start id 1.
            Robolectric.buildService(SstpVpnServiceCylenia.class, intent).create().startCommand(0, 1);
        }
    }

    @Test
    public void connectOverSstpAndDisconnect() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        AppRun.waitUntil("services list", () -> OpenVpnTest.chooseProtocol("sstp"));
        // A null prepare result makes VpnService.prepare report that consent is already granted,
        // so no consent screen opens.
        ShadowVpnService.setPrepareResult(null);

        AppRun.tapConnect(activity);
        // The service is started asynchronously, so each poll first runs any SSTP start request
        // that is waiting and only then reads the state.
        AppRun.waitUntil("state 602", () -> {
            runStartedSstpService();
            return AppRun.vpnState() == 602;
        });
        assertTrue(AppClass.vpnController instanceof SStpController);

        // The second tap, now that the VPN is connected, is expected to disconnect it, ending in
        // state 600.
        AppRun.tapConnect(activity);
        AppRun.waitUntil("state 600", () -> AppRun.vpnState() == 600);
    }
}
