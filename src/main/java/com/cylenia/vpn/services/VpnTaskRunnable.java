/*
 * Runs one of several background jobs chosen by an integer code, each of which casts the same
 * target object to the type it expects. The jobs refresh a quick settings tile, post the WireGuard
 * foreground notification, watch OpenVPN and WireGuard connections for stalls or traffic, build an
 * OpenVPN profile, run an external command and parse its output, read the selected DNS entry,
 * pause the management thread, or save a log entry. Database reads and blocking waits happen on
 * the thread that calls run. Tile, notification and connection-start work is handed to the UI
 * thread through Statics.runOnUiThread. Jobs share state through Preferences; for example, job 7
 * stores a region name that job 1 reads.
 */
package com.cylenia.vpn.services;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabaseLockedException;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.GoogleIntegrityUtil;
import com.cylenia.vpn.utils.OpenVpnTimeoutTracker;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.WireguardDataTracker;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.utils.networktest.PingResult;
import com.cylenia.vpn.utils.networktest.PointPing;
import com.cylenia.vpn.vpn.VpnStatusUtil;
import com.cylenia.vpn.vpn.ovpn.ApiOpenVpnConfig;
import com.cylenia.vpn.vpn.ovpn.OpenVpnController;
import com.wireguard.android.backend.Statistics;

import de.blinkt.openvpn.VpnNotificationHelper;
import de.blinkt.openvpn.core.OpenVpnManagementThread;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rnt.logginglib.LogEntry;
import rnt.logginglib.Logger;

import zerahide.vpn.R;

public final class VpnTaskRunnable implements Runnable
{
    /**
     * Argument for the job. Its runtime type must match taskType, because every case casts it
     * without checking, and a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Job code from 0 to 9. Any other value falls to the default case, which treats target as a
     * log entry.
     */
    public final int taskType;

    public VpnTaskRunnable(Object target, int task)
    {
        this.taskType = task;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // No case falls through. Each one ends in break or return, so exactly one job runs per
        // call.
        switch (taskType)
        {
            case 0:
            {
                QuickTileService tileService = (QuickTileService) target;
                // The region query runs here on the calling thread, and only its result is
                // captured by the UI lambda.
                VpnRegion dbRegion = AppClass.getDatabase().appDao().getSelectedRegion();
                Statics.runOnUiThread(() -> {
                    // Nothing is updated when the service has no tile object.
                    if (tileService.getQsTile() != null)
                    {
                        // A non-VIP profile, or no selected region, shows the auto label. For
                        // example, a VIP profile with a selected region named Paris shows Paris,
                        // while a non-VIP profile shows auto even if a region is selected.
                        String stateText = !Preferences.isVipProfile() || dbRegion == null ? tileService.getString(R.string.auto) : dbRegion.name;
                        // With defaultFlag set, the label is cleared and the tile is reported
                        // active regardless of the VPN state.
                        if (tileService.defaultFlag)
                            stateText = null;
                        // Otherwise the tile counts as active only when a VPN network is up and
                        // not paused, so a paused tunnel shows as inactive.
                        tileService.updateQuickTile(tileService.defaultFlag ? tileService.defaultFlag : (DeviceNetworkInfoUtil.isVpnActive(tileService) && !VpnStatusUtil.isVpnPaused(tileService.getBaseContext())), stateText);
                    }
                });
                break;
            }
            case 1:
            {
                WireguardService wireguardService = (WireguardService) target;
                String countryName = Preferences.getString2("selected_country_name");
                VpnRegion dbRegion = AppClass.getDatabase().appDao().getRegionById(Preferences.getInt2("auto_region_id"));
                String notificationContent;
                // The label prefers the stored country name, then the auto region's name, then the
                // plain connected text. An empty stored name, such as before job 7 has saved one,
                // falls through to the region.
                if (!countryName.isEmpty())
                    notificationContent = VpnNotificationHelper.connectedToText + " " + countryName;
                else if (dbRegion != null)
                    notificationContent = VpnNotificationHelper.connectedToText + " " + dbRegion.name;
                else
                    notificationContent = VpnNotificationHelper.connectedText;

                Statics.runOnUiThread(() -> {
                    Notification n = new NotificationCompat.Builder(wireguardService, VpnNotificationHelper.CHANNEL_ID)
                            .setSmallIcon(R.drawable.notification_icon).setContentTitle("Example VPN")
                            .setCategory(NotificationCompat.CATEGORY_SERVICE)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentText(notificationContent).build();

                    // Fixed notification id 123 with the data sync type. isStarting is cleared
                    // only after this call, so it stays true until the notification has been
                    // posted on the UI thread.
                    ServiceCompat.startForeground(wireguardService, 123, n,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                    WireguardService.isStarting = false;
                });
                break;
            }
            case 2:
            {
                GoogleIntegrityUtil integrityUtil = (GoogleIntegrityUtil) target;
                // The listener is called without a null check, so it must be set before this job
                // runs.
                integrityUtil.listener.onIntegrityError();
                break;
            }
            case 3:
            {
                final OpenVpnTimeoutTracker timeoutTracker = (OpenVpnTimeoutTracker) target;
                // The tracker is polled every 250 ms for 6000 ms. If its timedOut flag becomes
                // true within that window, the job ends at once and reports nothing.
                long t = System.currentTimeMillis();

                while (System.currentTimeMillis() - t < 6000)
                {
                    try
                    {
                        // An interrupt is printed and the loop keeps waiting, so it cannot shorten
                        // the 6000 ms window.
                        Thread.sleep(250);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    if (timeoutTracker.timedOut)
                        return;
                }

                // Getting here means the flag stayed false for the whole window. Only an
                // OpenVpnController is then disconnected; other controller types are left alone.
                if (!timeoutTracker.timedOut && AppClass.vpnController != null)
                {
                    if (AppClass.vpnController instanceof OpenVpnController)
                    {
                        ApiOpenVpnConfig config = new ApiOpenVpnConfig(Preferences.getString2("ovpn_config"));
                        // The stored config is parsed only so the log line names the host, port
                        // and protocol that stalled.
                        AppLogger.logMessage("OpenVpn TCP_CONNECT timeout. " + config.publicIp + ":" + config.port + " " + config.protocol);

                        AppClass.vpnController.disconnect();
                        Statics.runOnUiThread(() -> {
                            VpnNotificationHelper.showVpnErrorNotification(AppClass.instance.getString(R.string.sign_in_failed_or_connection_error), null, null);
                        });
                    }
                }
                break;
            }
            case 4:
            {
                final WireguardDataTracker dataTracker = (WireguardDataTracker) target;
                // WireGuard transfer counters are polled every 50 ms for up to 8000 ms. Polling
                // stops early once the tracker reports finished.
                long startTime = System.currentTimeMillis();

                // tx and rx keep the last counters read, so the failure log shows how far traffic
                // got. For example, 148/0 means bytes went out but none came back.
                long tx = 0;
                long rx = 0;
                while (System.currentTimeMillis() - startTime < 8000 && !dataTracker.finished)
                {
                    Statistics statistics = null;
                    // Without a backend or a tunnel, no statistics are read and the loop only
                    // sleeps until the window ends.
                    if (VpnStatusUtil.backend != null && VpnStatusUtil.tunnel != null)
                    {
                        try
                        {
                            statistics = VpnStatusUtil.backend.getStatistics(VpnStatusUtil.tunnel);
                        }
                        catch (Exception e)
                        {
                            AppLogger.logMessage("checkWireguardData() error: " + e.getMessage());
                            // The regex blanks the appPrivateKey value, so the logged WireGuard
                            // config does not carry the key.
                            AppLogger.logMessage("checkWireguardData() error: Wireguard config: " + Preferences.getString2("wg_config").replaceAll("\"appPrivateKey\":\"[^\"]*\"", "\"appPrivateKey\":\"\""));
                        }

                        if (statistics != null)
                        {
                            tx = statistics.totalTx();
                            rx = statistics.totalRx();

                            // Success needs traffic in both directions; outgoing bytes alone do
                            // not count.
                            if (statistics.totalRx() > 0 && statistics.totalTx() > 0)
                            {
                                // For example, counters first both positive 5200 ms after start
                                // trigger the IP update, while success at 3000 ms skips it.
                                if (System.currentTimeMillis() - startTime > 5000)
                                {
                                    // data took longer than 5 seconds to flow, update api IP
                                    AppClass.instance.getApiComms().updateVpnNetworkIp();
                                }

                                if (dataTracker.handshakeListener != null)
                                    dataTracker.handshakeListener.onHandshakeResult(true);
                                // Returning here skips the failure path below, so the listener
                                // hears one result per run.
                                return;
                            }
                        }
                    }

                    try
                    {
                        Thread.sleep(50);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

                // Reached either when the window expires or when finished is set, and both report
                // false to the listener.
                AppLogger.logMessage("Wireguard data tx/rx: " + tx + "/" + rx);

                if (dataTracker.handshakeListener != null)
                    dataTracker.handshakeListener.onHandshakeResult(false);

                break;
            }
            case 5:
            {
                ((ApiComms) target).broadcastAction("updated_regions_list");
                break;
            }
            case 6:
            {
                PointPing pointPing = (PointPing) target;

                // The command words and the three patterns are decoded at run time. The patterns
                // must provide the capture groups read below: group 1 for a reply time, groups 2
                // to 5 for the summary row, and groups 1 to 3 for the packet counts.
                final String pingPattern = Statics.decodeString("");
                final String rttPattern = Statics.decodeString("");
                final String packetPattern = Statics.decodeString("");

                // The result is delivered even if the command fails. After an IOException or an
                // interrupt, the listener gets whatever values were filled in, possibly none.
                PingResult pingResult = new PingResult(pointPing.host);

                try
                {
                    ProcessBuilder processBuilder = new ProcessBuilder();

                    // The command is three decoded words, with the target host as the last
                    // argument.
                    processBuilder.command(Statics.decodeString(""), Statics.decodeString(""), Statics.decodeString(""), pointPing.host);

                    // Error output is merged into the same stream, so it goes through the line
                    // parser and is ignored where no pattern matches.
                    processBuilder.redirectErrorStream(true);
                    Process process = processBuilder.start();
                    // The output is read fully before waitFor. This keeps the process from
                    // blocking on a full output pipe while this thread waits for it to exit.
                    String response = Statics.readStream(process.getInputStream());

                    process.waitFor();

                    String[] responseLines = response.split("\\n");

                    Pattern pingTimeRegex = Pattern.compile(pingPattern, Pattern.MULTILINE | Pattern.DOTALL);
                    Pattern rttTimesRegex = Pattern.compile(rttPattern, Pattern.MULTILINE | Pattern.DOTALL);
                    Pattern packetsRegex = Pattern.compile(packetPattern, Pattern.MULTILINE | Pattern.DOTALL);

                    // Patterns are tried in order and only the first match is used, so a line
                    // matching the reply-time pattern is never parsed as a summary or packet line.
                    for (int i = 0; i < responseLines.length; i++)
                    {
                        Matcher matcherTime = pingTimeRegex.matcher(responseLines[i]);
                        Matcher matcherRttTimes = rttTimesRegex.matcher(responseLines[i]);
                        Matcher matcherPackets = packetsRegex.matcher(responseLines[i]);

                        if (matcherTime.find())
                        {
                            float time = PointPing.parseFloatOrZero(matcherTime.group(1));
                            // Each matched reply line adds one entry, so pingTimes keeps the
                            // replies in output order.
                            pingResult.pingTimes.add(time);
                        }
                        else if (matcherRttTimes.find())
                        {
                            pingResult.min = PointPing.parseFloatOrZero(matcherRttTimes.group(2));
                            pingResult.avg = PointPing.parseFloatOrZero(matcherRttTimes.group(3));
                            pingResult.max = PointPing.parseFloatOrZero(matcherRttTimes.group(4));
                            pingResult.mdev = PointPing.parseFloatOrZero(matcherRttTimes.group(5));
                        }
                        else if (matcherPackets.find())
                        {
                            int x;
                            try
                            {
                                // A count that is null or not numeric is stored as 0 instead of
                                // aborting the parse.
                                x = Integer.parseInt(matcherPackets.group(1));
                            }
                            catch (Exception ignored)
                            {
                                x = 0;
                            }
                            pingResult.sent = x;

                            try
                            {
                                x = Integer.parseInt(matcherPackets.group(2));
                            }
                            catch (Exception ignored)
                            {
                                x = 0;
                            }
                            pingResult.received = x;

                            pingResult.loss = PointPing.parseFloatOrZero(matcherPackets.group(3));
                        }
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                if (pointPing.listener != null)
                    pointPing.listener.onPingResult(pingResult);

                break;
            }
            case 7:
            {
                final OpenVpnController controller = (OpenVpnController) target;

                // The auto region's name is saved as the selected country name, which job 1 reads
                // first for the connection notification.
                final VpnRegion region = AppClass.getDatabase().appDao().getRegionById(Preferences.getInt2("auto_region_id"));
                if (region != null)
                {
                    // used for connection notification
                    Preferences.putString2("selected_country_name", region.name);
                }

                ApiOpenVpnConfig ovpn = new ApiOpenVpnConfig(Preferences.getString2("ovpn_config"));

                StringBuilder configContentSb = new StringBuilder();
                configContentSb.append("tls-cert-profile preferred\n");
                configContentSb.append("auth-nocache\n");
                configContentSb.append("machine-readable-output\n");
                configContentSb.append("allow-recursive-routing\n");
                configContentSb.append("ifconfig-nowarn\n");
                configContentSb.append("client\n");
                configContentSb.append("verb 11\n");
                configContentSb.append("connect-retry 2 300\n");
                configContentSb.append("resolv-retry 60\n");
                configContentSb.append("compat-mode 2.4.0\n");
                configContentSb.append("cipher AES-128-CBC\n");
                configContentSb.append("float\n");
                configContentSb.append("persist-tun\n");
                configContentSb.append("preresolve\n");
                configContentSb.append("management-query-proxy\n");
                // The remote line comes from the stored API config. With port 1194 and protocol
                // udp, it reads "remote <publicIp> 1194 udp", and the next append ends the line.
                configContentSb.append(String.format("remote %s %d %s", ovpn.publicIp, ovpn.port, ovpn.protocol));
                configContentSb.append("\n");
                // No credentials file is named; the username and password are passed separately to
                // startOpenVpnConnectionRequested below.
                configContentSb.append("auth-user-pass\n");
                configContentSb.append("<ca>\n");
                String certificateCa = Preferences.getString2("ovp_certificate_ca");
                // The stored CA text goes between the ca tags as is. A newline is added so the
                // closing tag starts its own line.
                configContentSb.append(certificateCa);
                configContentSb.append("\n");
                configContentSb.append("</ca>\n");

                DnsEntry dns = AppClass.getDatabase().appDao().getSelectedDnsEntry();
                if (dns != null)
                {
                    // Each non-empty DNS address becomes its own dhcp-option line. A selected
                    // entry with both fields empty adds nothing.
                    if (!dns.address.isEmpty())
                    {
                        configContentSb.append("dhcp-option DNS ");
                        configContentSb.append(dns.address);
                        configContentSb.append("\n");
                    }
                    if (!dns.addressAlt.isEmpty())
                    {
                        configContentSb.append("dhcp-option DNS ");
                        configContentSb.append(dns.addressAlt);
                        configContentSb.append("\n");
                    }
                }

                VpnRegion pinnedRegion = AppClass.getDatabase().appDao().getSelectedRegion();
                String configContent = configContentSb.toString();
                // The displayed region is the pinned region's name, or the auto label when none is
                // pinned. This can differ from the auto region name saved above for the
                // notification.
                String region_name = pinnedRegion != null ? pinnedRegion.name : controller.context.getString(R.string.auto);
                String username = ovpn.username;
                String password = ovpn.password;

                // The connection start is posted to the UI thread only after all database reads
                // here are done.
                Statics.runOnUiThread(() -> controller.startOpenVpnConnectionRequested(configContent, region_name, username, password));
                break;
            }
            case 8:
            {
                // The caller supplies the reference and reads it after the task has run. Whatever
                // the query returns, including null, is stored.
                AtomicReference<DnsEntry> dnsEntryAtomicReference = (AtomicReference<DnsEntry>)target;
                DnsEntry dns = AppClass.getDatabase().appDao().getSelectedDnsEntry();
                dnsEntryAtomicReference.set(dns);
                break;
            }
            case 9:
            {
                final OpenVpnManagementThread managementThread = (OpenVpnManagementThread) target;
                // The thread pauses only when a callback exists and returns true; with no callback
                // it keeps running.
                boolean actuallyPause = managementThread.pauseCallback != null && managementThread.pauseCallback.shouldPause();
                if (actuallyPause)
                    managementThread.pause();
                break;
            }
            default:
            {
                // Every unrecognised code lands here, so target must be a LogEntry.
                LogEntry finalLog = (LogEntry) target;
                try
                {
                    // If the log database is locked, the exception is swallowed and the write is
                    // abandoned without a retry.
                    Logger.instance.saveLog(finalLog);
                    Logger.instance.flush();
                }
                catch (SQLiteDatabaseLockedException ignored)
                {
                }
                break;
            }
        }
    }
}
