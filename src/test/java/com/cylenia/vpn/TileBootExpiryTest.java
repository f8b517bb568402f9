/*
 * Covers three ways the VPN is started or stopped without the connect button, all over OpenVPN: a
 * quick settings tile click, the boot broadcast, and the worker that ends a time-limited
 * connection. Each test calls start() to reach the connection screen with OpenVPN chosen and
 * consent granted. The helpers play the system's part: vpnNetwork toggles the VPN transport on the
 * active network, and runStartedActivity launches the activity the app asked for. The tests share
 * static state (AppClass.vpnController, the replacement server's freeConnectionSeconds and the
 * shadowed network capabilities), so tearDown disconnects, waits for cleanup and restores each of
 * these.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cylenia.vpn.services.ConnectionExpirationWorker;
import com.cylenia.vpn.services.QuickTileService;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;
import com.cylenia.vpn.vpn.VpnStatusUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTileService;
import org.robolectric.shadows.ShadowVpnService;

import zerahide.vpn.R;

/** The quick settings tile, start on boot, and the connection expiry worker (over OpenVPN). */
@RunWith(AppTestRunner.class)
public class TileBootExpiryTest {

    /** The system side of a bound tile: no tile service binder here; a collapsing start sends the PendingIntent. */
    @Implements(TileService.class)
    public static class SystemTileShadow extends ShadowTileService {
        @Implementation
        protected IBinder onBind(Intent intent) {
            // This replaces TileService.onBind, so the test's own bind call below goes through
            // without a system tile binder.
            return null;
        }

        @Implementation
        protected void startActivityAndCollapse(PendingIntent pendingIntent) throws PendingIntent.CanceledException {
            // Sending the PendingIntent directly starts what it wraps, so the activity launch
            // shows up for runStartedActivity to pick up.
            pendingIntent.send();
        }
    }

    @After
    public void tearDown() {
        // The VPN transport is removed first, so the next test does not start with a tunnel
        // reported as the active network.
        vpnNetwork(false);
        // Disconnect only when a controller exists and is not already in state 600. Calling
        // disconnect on an idle controller is avoided.
        if (AppClass.vpnController != null && AppClass.vpnController.getState() != 600) {
            AppClass.vpnController.disconnect();
            AppRun.waitUntil("disconnected", () -> AppClass.vpnController.getState() == 600);
        }
        // This wait runs even when no disconnect was started here, because an earlier disconnect
        // may still be cleaning up.
        AppRun.waitUntil("disconnect cleanup", () -> !VpnStatusUtil.disconnecting);
        AppClass.vpnController = null;
        // The replacement server is shared across tests, so the 5-second limit set by the expiry
        // test is put back to 3600.
        AppRun.server.getState().freeConnectionSeconds = 3600;
    }

    /** The app as the user left it: connection screen shown, OpenVPN chosen, VPN consent given. */
    private static MainActivity start() {
        MainActivity activity = AppRun.startOnConnectionScreen();
        // chooseProtocol returns false until the services list is loaded, so it is polled.
        AppRun.waitUntil("services list", () -> OpenVpnTest.chooseProtocol("ovpn"));
        ShadowVpnService.setPrepareResult(null);
        return activity;
    }

    /** Android's part: the running tunnel is (or no longer is) the active network. */
    private static void vpnNetwork(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities old = cm.getNetworkCapabilities(network);
        // Copying the current capabilities keeps the network's other transports. When the network
        // has no capabilities yet, an empty instance is used instead.
        NetworkCapabilities caps = old != null ? new NetworkCapabilities(old) : ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        } else {
            shadowOf(caps).removeTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        // Writing the changed copy back through the shadow makes getNetworkCapabilities report the
        // VPN transport, or no longer report it.
        shadowOf(cm).setNetworkCapabilities(network, caps);
    }

    /** Android's part: starts the activity of this class that the app asked for. */
    private static boolean runStartedActivity(Class<? extends android.app.Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // The loop drains the started-activity queue. Intents for other classes are discarded.
        // Returning false on an empty queue lets waitUntil poll again.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                // setup() runs the activity through create, start and resume, as the system would
                // after the app's request.
                Robolectric.buildActivity(type, intent).setup();
                return true;
            }
        }
        return false;
    }

    @Test
    @Config(shadows = SystemTileShadow.class)
    public void tileClickConnectsThroughTileServiceActivityAndDisconnects() {
        start();
        AppClass.vpnController = null; // a later run of the app: the chosen protocol is in the preferences
        QuickTileService tile = Robolectric.buildService(QuickTileService.class).create().get();
        // The tile is bound and then told to start listening, in the order the system uses, before
        // any click.
        tile.onBind(new Intent(TileService.ACTION_QS_TILE));
        tile.onStartListening();

        tile.onClick();
        // The click does not connect by itself; it goes through TileServiceActivity, which this
        // helper launches once the app requests it.
        AppRun.waitUntil("TileServiceActivity", () -> runStartedActivity(TileServiceActivity.class));
        // Both conditions must hold together, so the tile's own state is checked to follow the VPN
        // state, not only the controller.
        AppRun.waitUntil("state 602 on the tile", () -> AppRun.vpnState() == 602
                && tile.getQsTile().getState() == Tile.STATE_ACTIVE);

        tile.onClick();
        AppRun.waitUntil("state 600 on the tile", () -> AppRun.vpnState() == 600
                && tile.getQsTile().getState() == Tile.STATE_INACTIVE);
    }

    @Test
    public void bootReconnectsVpnThatWasOn() {
        start();
        // This stores a connection start time 60,000 ms before now and clears the controller. The
        // boot broadcast is then expected to connect from stored preferences alone.
        Preferences.putLong2(System.currentTimeMillis() - 60000, "vpn_connection_start_time");
        AppClass.vpnController = null;
        // The server's request log is shared with earlier tests, so a baseline is taken and
        // exactly one new connect request is asserted.
        int connects = AppRun.server.getState().requestsFor(RequestParams.ACTION_CONNECT).size();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRun.waitUntil("state 602", () -> AppRun.vpnState() == 602);
        assertEquals(connects + 1, AppRun.server.getState().requestsFor(RequestParams.ACTION_CONNECT).size());
    }

    @Test
    public void expiredConnectionIsDisconnectedByWorker() throws Exception {
        // Five seconds of free connection, so the expiry becomes due shortly after connecting.
        // tearDown restores the value.
        AppRun.server.getState().freeConnectionSeconds = 5;
        MainActivity activity = start();
        AppRun.tapConnect(activity);
        AppRun.waitUntil("state 602", () -> AppRun.vpnState() == 602);
        // The tunnel is reported as the active network before waiting for the expiry work to be
        // enqueued.
        vpnNetwork(true);
        AppRun.waitUntil("expiry work", () -> enqueuedExpiryWork() > 0);

        // The due time is read back from preferences, and the wall clock is allowed to pass it.
        long due = Preferences.getLong2("connection_expiration_config_time");
        AppRun.waitUntil("expiry time", () -> System.currentTimeMillis() > due);
        // The VPN is still connected once the wall clock has passed the due time. The disconnect
        // below follows only after the main looper's clock is advanced.
        assertEquals(602, AppRun.vpnState());
        // This advances the paused main looper by 6 seconds, one more than the 5-second limit,
        // which runs the tasks posted with delays up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppRun.waitUntil("state 600", () -> AppRun.vpnState() == 600);
    }

    /**
     * Counts only ENQUEUED work under the expiry worker's tag. Running or finished work is not
     * counted, and no such work gives 0.
     */
    private static int enqueuedExpiryWork() {
        try {
            int n = 0;
            for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(ConnectionExpirationWorker.configHashKey).get()) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    n++;
                }
            }
            return n;
        } catch (Exception e) {
            // Any failure of the future's get() is wrapped in AssertionError, so it fails the test
            // instead of being a checked exception.
            throw new AssertionError(e);
        }
    }
}
