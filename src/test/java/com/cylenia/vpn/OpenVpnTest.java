/*
 * Picks the server's OpenVPN service as the protocol for both network types and connects from the
 * connection screen. It checks that an OpenVpnController carries the tunnel to state 602, and that
 * a second tap returns it to 600. Teardown waits for the disconnect cleanup and clears the static
 * controller so that later tests don't inherit it.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertTrue;

import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;
import com.cylenia.vpn.vpn.ovpn.OpenVpnController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowVpnService;

import zerahide.vpn.R;

/** Connect over OpenVPN (chosen for Wi-Fi and mobile data) from the connection screen and disconnect. */
@RunWith(AppTestRunner.class)
public class OpenVpnTest {

    @After
    public void tearDown() {
        AppRun.waitUntil("disconnect cleanup", () -> !VpnStatusUtil.disconnecting);
        AppClass.vpnController = null;
    }

    @Test
    public void connectOverOpenVpnAndDisconnect() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        // The services list reaches ApiPreferences from the server only after startup, so the pick
        // is retried until an entry of type ovpn exists.
        AppRun.waitUntil("services list", () -> chooseProtocol("ovpn"));
        ShadowVpnService.setPrepareResult(null);

        AppRun.tapConnect(activity);
        AppRun.waitUntil("state 602", () -> AppRun.vpnState() == 602);
        assertTrue(AppClass.vpnController instanceof OpenVpnController);

        AppRun.tapConnect(activity);
        AppRun.waitUntil("state 600", () -> AppRun.vpnState() == 600);
    }

    /** Stores the server's service of this type as the Wi-Fi and mobile choice, as ProtocolSelectListener does. */
    static boolean chooseProtocol(String type) {
        for (Object o : ApiPreferences.getServicesList()) {
            AvailableService service = (AvailableService) o;
            if (service.type.equals(type)) {
                // Both keys get the same service key, so this OpenVPN service is chosen whether
                // the device is on Wi-Fi or on mobile data.
                Preferences.putString2("active_vpn_wifi", service.key);
                Preferences.putString2("active_vpn_mobile_data", service.key);
                return true;
            }
        }
        // Returning false makes waitUntil poll again rather than fail at once.
        return false;
    }
}
