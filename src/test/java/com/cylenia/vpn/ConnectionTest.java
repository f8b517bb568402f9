/*
 * Drives the connection screen against the replacement API server through AppRun helpers. One tap
 * of connect must bring the VPN state to 602 and a second tap must bring it back to 600. The first
 * test compares the server's connect and verify request counts from before each tap, so requests
 * made at startup don't count. The second test starts WireguardService from the intent the app
 * issued, then reports the active network as lost through Robolectric's ConnectivityManager
 * shadow. It expects the state to fall to 600 and the service to stop itself.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import com.cylenia.vpn.services.WireguardService;
import com.cylenia.vpn.utils.network.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

import replacement.server.ServerState;
import zerahide.vpn.R;

/** Connect over WireGuard from the connection screen and disconnect again; the foreground service and network loss. */
@RunWith(AppTestRunner.class)
public class ConnectionTest {

    @Before
    public void setUp() throws Exception {
        // A null prepare result makes VpnService.prepare report that no consent dialog is needed,
        // so the connect tap goes straight on to starting the tunnel.
        ShadowVpnService.setPrepareResult(null); // the user has given VPN consent
    }

    @After
    public void tearDown() throws Exception {
        // Brings the tunnel down after each test so the next one starts disconnected, whatever
        // state a failed assertion left behind.
        AppRun.tunnelDown();
    }

    @Test
    public void connectOverWireguardShowsServerAddressAndDisconnects() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        ServerState server = AppRun.server.getState();
        // The count is taken before the tap, so the assertion below checks for exactly one new
        // connect request.
        int connects = server.requestsFor(RequestParams.ACTION_CONNECT).size();
        AppRun.tapConnect(activity);
        AppRun.waitWithTunnel("state 602", () -> AppRun.vpnState() == 602);
        assertEquals(connects + 1, server.requestsFor(RequestParams.ACTION_CONNECT).size());
        TextView ip = activity.findViewById(R.id.info_bar_ip_address);
        AppRun.waitWithTunnel("address shown", () -> ip.getText().toString().startsWith("203.0.113."));
        TextView timer = activity.findViewById(R.id.connected_time_text);
        // The timer shows time left of an hour, so a reading taken within the first minute has the
        // form 00:59:ss; for example, 3 seconds in it reads 00:59:57.
        AppRun.waitWithTunnel("time left of the server's free hour", () -> timer.getText().toString().contains("00:59:"));

        // The disconnect is seen as a new verify request, so the baseline is the verify count just
        // before the second tap.
        int disconnects = server.requestsFor(RequestParams.ACTION_VERIFY).size();
        AppRun.tapConnect(activity);
        AppRun.waitWithTunnel("state 600", () -> AppRun.vpnState() == 600);
        AppRun.waitWithTunnel("disconnect request", () -> server.requestsFor(RequestParams.ACTION_VERIFY).size() > disconnects);
    }

    @Test
    public void foregroundServiceFollowsTheTunnelAndStopsWhenTheVpnNetworkIsLost() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        AppRun.tapConnect(activity);
        AppRun.waitWithTunnel("state 602", () -> AppRun.vpnState() == 602);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WireguardService.class.getName(), started.getComponent().getClassName());
        // The shadow only records the start intent, so the service is built and started by hand
        // from that intent to reach its foreground notification.
        WireguardService service = Robolectric.buildService(WireguardService.class, started).create().startCommand(0, 1).get();
        AppRun.waitWithTunnel("connected notification", () -> {
            Notification n = shadowOf(service).getLastForegroundNotification();
            return n != null && String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("Netherlands");
        });

        // The underlying network drops and the VPN network goes with it.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network Wi-Fi-only capabilities, with no VPN transport, before every
        // registered callback is told that this network is lost.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        AppRun.waitUntil("state 600", () -> AppRun.vpnState() == 600);
        AppRun.waitUntil("service stopped", () -> shadowOf(service).isStoppedBySelf());
    }
}
