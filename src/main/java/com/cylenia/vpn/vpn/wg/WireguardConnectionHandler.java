/*
 * Carries a WireGuard connection attempt from a loaded config to its result. onConfigLoaded starts
 * the tunnel, polls on a new thread until the VPN interface is up, then starts a
 * WireguardConfirmUtil with a fresh handler; onListeningFinished takes that check's outcome and
 * sets the controller's final state. Each ending path clears the controller's connecting and
 * disconnectRequested flags, so a disconnect deferred during the attempt is either performed or
 * discarded.
 */
package com.cylenia.vpn.vpn.wg;

import android.content.Intent;
import android.os.Build;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.fragment.RecentConnectionSaver;
import com.cylenia.vpn.services.WireguardService;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.VpnConnectStateListener;
import com.cylenia.vpn.utils.WireguardConfirmUtil;
import com.cylenia.vpn.vpn.VpnStatusUtil;
import com.wireguard.config.Config;

import java.time.Instant;

public final class WireguardConnectionHandler implements WireguardController.WgConfigLoader.OnConfigLoadedListener, WireguardConfirmUtil.WireguardConnectionConfirmationListener {
    public final WireguardController controller;

    public WireguardConnectionHandler(WireguardController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigLoaded(VpnConnection serverRequest, Config config) {
        // config is loaded, so connect to vpn
        final WireguardController controller = this.controller;
        AppLogger.logMessage("WireguardController. connectVpn");
        // A null config, which is what the loader passes when parsing fails, sets 606 without
        // starting the tunnel; connecting is not set on this path.
        if (config == null) {
            controller.setState(606);
            AppLogger.logMessage("WireguardController. config is null");
        } else {
            Preferences.putString2("external_ip", "-");
            // vpn_network_ip comes from the stored wg_config's network value before the tunnel
            // starts; a failed check later empties it.
            Preferences.putString2("vpn_network_ip", new ApiWireguardConfig(Preferences.getString2("wg_config")).network);
            // From here the controller's disconnect only records disconnectRequested, until one of
            // the paths below clears connecting.
            controller.connecting = true;
            AppLogger.logMessage("WG config: " + serverRequest.endpoint);
            AppClass.getStatusUtil().startWireguard(config, new VpnStatusUtil.WireguardStartListener() {
                @Override
                public void onResult(boolean started) {
                    AppLogger.logMessage("Wireguard tunnel started: " + started);
                    if (started) {
                        VpnConnectStateListener.VpnStartedListener startedListener = new VpnConnectStateListener.VpnStartedListener() {
                            @Override
                            public void onVpnStarted(boolean vpnStarted) {
                                if (vpnStarted) {
                                    // A disconnect asked for while starting is carried out now;
                                    // connecting is cleared first so the controller's disconnect
                                    // runs instead of deferring again.
                                    if (controller.disconnectRequested) {
                                        controller.connecting = false;
                                        controller.disconnectRequested = false;
                                        controller.disconnect();
                                    } else {
                                        AppLogger.logMessage("WireguardController. start data listening");
                                        String network = new ApiWireguardConfig(Preferences.getString2("wg_config")).network;
                                        new WireguardConfirmUtil(network, new WireguardConnectionHandler(controller));
                                    }
                                } else {
                                    // The interface is still down after polling: both flags are
                                    // reset, any pending disconnect is dropped, and 607 is set,
                                    // which setState follows with 600.
                                    AppLogger.logMessage("Error starting vpn. " + Preferences.describeActiveVpn());
                                    controller.connecting = false;
                                    controller.disconnectRequested = false;
                                    controller.setState(607);
                                }
                            }
                        };
                        new Thread(() -> {
                            // Waits up to 5 s for the VPN interface to come up.
                            long start = System.currentTimeMillis();
                            boolean vpnUp = DeviceNetworkInfoUtil.isVpnActive(controller.context);
                            // Polls every 100 ms, so about 50 checks fit in the 5000 ms window; an
                            // interrupt stops polling early and reports the last result.
                            while (!vpnUp && System.currentTimeMillis() - start < 5000) {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    break;
                                }
                                vpnUp = DeviceNetworkInfoUtil.isVpnActive(controller.context);
                            }
                            startedListener.onVpnStarted(vpnUp);
                        }).start();
                    } else {
                        AppLogger.logMessage("Error connecting wireguard. " + Preferences.describeActiveVpn());
                        controller.connecting = false;
                        controller.disconnectRequested = false;
                        // reportError sets 600 with VPN_START_ERROR and no 607 step; any pending
                        // disconnect request is discarded.
                        controller.reportError("VPN_START_ERROR");
                    }
                }
            });
        }
    }

    @Override
    public void onListeningFinished(boolean connected) {

        // connecting is cleared before disconnectRequested is checked, so the controller's
        // disconnect runs directly rather than deferring.
        this.controller.connecting = false;
        if (this.controller.disconnectRequested) {
            this.controller.disconnectRequested = false;
            this.controller.disconnect();
        } else {
            AppLogger.logMessage("WireguardController. onListeningFinished: " + connected);

            if (connected) {
                // A success resets the shared static failure count; each failure below adds one to
                // it.
                WireguardController.connectFailures = 0;
                AppLogger.logMessage("Connected to wireguard vpn;");

                AppClass.instance.getApiComms().updateVpnNetworkIp();

                Intent serviceIntent = new Intent(this.controller.context, WireguardService.class);

                // From Android O (API 26) the service is started with startForegroundService;
                // earlier releases use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.controller.context.startForegroundService(serviceIntent);
                } else {
                    this.controller.context.startService(serviceIntent);
                }

                // init once connected
                Thread thread = new Thread(new RecentConnectionSaver());
                thread.start();
                Preferences.putLong2(System.currentTimeMillis(), "vpn_connection_start_time");
            } else {
                ++WireguardController.connectFailures;
                Preferences.putString2("vpn_network_ip", "");
            }

            if (AppClass.connectionInfoTracker != null) {
                AppClass.connectionInfoTracker.connected = connected;
                AppClass.connectionInfoTracker.startedAt = Instant.now();
                AppClass.connectionInfoTracker.update();
            }

            // Example: connected with an expiration time an hour ahead schedules the expiry check;
            // a failure, or a time already past, clears the stored expiration instead.
            long expirationTime = Preferences.getLong2("connection_expiration_config_time");
            if (connected && expirationTime > System.currentTimeMillis()) {
                Statics.scheduleExpiryCheck(this.controller.context);
            } else {
                AppClass.getStatusUtil().clearConnectionExpiration();
            }

            // The final state is set last, after the tracker and expiry are updated: 602 on
            // success, 606 on failure.
            this.controller.setState(connected ? 602 : 606);
        }
    }
}
