/*
 * Drives an SSTP VPN connection and reports its progress as integer states, each broadcast to the
 * app as "action_update_connection_state". initTracker first checks for VPN consent: it either
 * launches the system consent prompt or goes straight to startTracking, which queues a connect
 * action. onConfigReceived writes the certificate, DNS, routing and login settings, registers
 * statusReceiver for local "sstpConnectionState" broadcasts and starts the service. Status strings
 * reaching the receiver pass through onSstpStatus, which turns them into setState or reportError
 * calls. stopListening removes the receiver again.
 */
package com.cylenia.vpn.vpn.sstp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.VpnService
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cylenia.vpn.AppClass
import com.cylenia.vpn.MainActivity
import com.cylenia.vpn.database.items.DnsEntry
import com.cylenia.vpn.fragment.RecentConnectionSaver
import com.cylenia.vpn.fragment.RegionsList
import com.cylenia.vpn.items.VpnController
import com.cylenia.vpn.network.apiqueue.ApiQueueAction
import com.cylenia.vpn.services.VpnTaskRunnable
import com.cylenia.vpn.utils.AppLogger
import com.cylenia.vpn.utils.FirebaseHelper
import com.cylenia.vpn.utils.Preferences
import com.cylenia.vpn.utils.Statics
import com.cylenia.vpn.utils.VpnConnectionInfoTracker
import com.cylenia.vpn.utils.preferences.ApiPreferences

import java.io.File
import java.time.Instant
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import melvizo.osc.SSTPConfigurationUtil
import melvizo.osc.preference.OscPreference
import melvizo.osc.preference.accessor.b
import melvizo.osc.service.SstpVpnServiceCylenia

import zerahide.vpn.R

class SStpController(
    context: Context,
    val apiPreferences: ApiPreferences,
) : VpnController(context) {

    /**
     * The stored "sstp_config" string is parsed again on every call, so the text shows whatever
     * config is currently saved.
     */
    override fun toString(): String {
        val config = ApiSstpConfig(Preferences.getString2("sstp_config"))
        return "VPNOverHTTPS: " + config.publicIp + ":" + config.port
    }

    /**
     * Expects "state" and "message" extras. If either is missing, the !! throws, the catch below
     * prints the trace, and that broadcast is dropped.
     */
    @JvmField val statusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override  fun onReceive(context: Context, intent: Intent) {
            try {

                val status:String = intent.getStringExtra("state")!!
                val message:String =intent.getStringExtra("message")!!

                // On CONNECTED, RecentConnectionSaver runs on its own thread, the connection start
                // time is stored and "external_ip" is reset to "-".
                if(status.equals("CONNECTED")){
                    val defaultQuery: String? = RegionsList.defaultQuery
                    val recentSaver = Thread(RecentConnectionSaver())
                    recentSaver.start()
                    Preferences.putLong2(System.currentTimeMillis(), "vpn_connection_start_time")
                    Preferences.putString2("external_ip", "-")
                }

                val message2 = message.lowercase(Locale.getDefault())
                // The match is a lowercase substring test. When the certificate path has no trust
                // anchor, the stored CA is blanked, so the next onConfigReceived passes an empty
                // string to writeToFile for cacert.crt.
                if (message2.contains("Trust anchor for certification path not found".lowercase(Locale.getDefault()))) {
                    Preferences.putString2("sstp_certificate_ca", "")
                }

                AppLogger.logMessage("Sstp lib status: $status $message")
                // This runs after the preference writes above, so on CONNECTED the start time is
                // already saved when state 602 is broadcast.
                onSstpStatus(this@SStpController, status)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun disconnect() {
        // When SstpVpnServiceCylenia.j is null, the controller sets and broadcasts 600 itself
        // instead of calling e on the service.
        val vpnService: SstpVpnServiceCylenia? = SstpVpnServiceCylenia.j
        if (vpnService != null) {
            vpnService.e(vpnService.g, "")
        } else {
            setState(600)
        }
    }

    override fun onDisconnected() {
        AppClass.getStatusUtil().reset()
        Preferences.resetConfigs()
    }

    override fun startTracking() {
        super.startTracking()
        AppLogger.logMessage("Sstp. Get config")
        // 605 is broadcast before the connect action is queued, so listeners see it while the
        // request is pending.
        setState(605)
        AppClass.instance.apiQueue!!.enqueue(ApiQueueAction.ACTION_CONNECT)
    }

    override fun getState(): Int {
        return state
    }

    override fun initTracker() {
        super.initTracker()

        // VpnService.prepare returns null once the app holds VPN consent, which leads straight to
        // startTracking. Otherwise the consent intent goes to MainActivity's launcher. If that
        // launcher is null, only state 603 is set.
        val intent: Intent? = getPermissionIntent()
        if (intent != null) {
            setState(603)
            val activityLauncher: ActivityResultLauncher<Intent>? = MainActivity.activityLauncher
            if (activityLauncher != null) {
                try {
                    activityLauncher.launch(intent)
                    FirebaseHelper.logEvent()
                } catch (e: Exception) {
                    AppClass.showToast(context.getString(R.string.permission_not_granted))
                    setState(607)
                    e.printStackTrace()
                    val i: Intent? = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    context.startActivity(i);
                }
            }
        } else {
            startTracking()
        }
    }

    override fun getPermissionIntent(): Intent? {
        return VpnService.prepare(context)
    }

    override fun onConfigReceived() {
        val context = context

        // Any protocol other than "sstp" makes this method do nothing.
        if(apiPreferences.getActiveService().protocol == "sstp") {
            try {
                // Unregistering first keeps repeated calls from registering the receiver twice.
                // Any exception from unregistering a receiver that was not registered is ignored.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver)
            } catch (ignored:java.lang.Exception) {}
            LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, IntentFilter("sstpConnectionState"))

            // The sstp folder is emptied on every call before certs and logs are created again.
            // These are the same paths later passed as SSL_CERT_DIR and LOG_DIR.
            val baseDir = File(context.filesDir, "sstp")
            baseDir.mkdirs()
            Statics.clearDirectory(baseDir)

            val certsDir = File(baseDir, "certs")
            certsDir.mkdirs()

            val logsDir = File(baseDir, "logs")
            logsDir.mkdirs()

            val appContext = AppClass.instance
            val certificate: File = File(certsDir, "cacert.crt")
            Statics.writeToFile(appContext, Preferences.getString2("sstp_certificate_ca"), certificate)

            val config = ApiSstpConfig(Preferences.getString2("sstp_config"))

            Preferences.putString2("vpn_network_ip", config.network)

            // Resolve the DNS entry on a worker thread and wait for it
            val dnsEntry = AtomicReference<DnsEntry>()
            // If the join is interrupted, execution goes on with whatever dnsEntry holds, and the
            // null checks below then fall back to empty DNS strings.
            val dnsThread: Thread = Thread(VpnTaskRunnable(dnsEntry, 8))
            dnsThread.start()

            try {
                dnsThread.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // The object returned for appContext is cleared through edit().clear().apply() before
            // every key below is set again, so no value from an earlier connection is left.
            SSTPConfigurationUtil.Companion.a(appContext).edit().clear().apply()

            val includedApps = Preferences.getIncludedApps() as ArrayList<String>

            val host = config.publicIp
            val port = config.port
            val username = config.username
            val password = config.password
            // Each DNS slot is checked on its own. A null entry gives "" for both. An entry with
            // an address but an empty alternate gives that address and "".
            val dnsAddress = if(dnsEntry.get() != null && !dnsEntry.get().address.isEmpty())dnsEntry.get().address else ""
            val dnsAddress2 = if(dnsEntry.get() != null && !dnsEntry.get().addressAlt.isEmpty())dnsEntry.get().addressAlt else ""

            val config2 = SSTPConfigurationUtil.Companion.a(appContext)
            b(false, OscPreference.ROOT_STATE, config2)
            b(false, OscPreference.HOME_CONNECTOR, config2)
            b(true, OscPreference.SSL_DO_VERIFY, config2)
            b(true, OscPreference.SSL_DO_ADD_CERT, config2)
            b(Uri.fromFile(File(appContext.filesDir.toString() + "/sstp/certs")), OscPreference.SSL_CERT_DIR, config2)
            b(false, OscPreference.SSL_DO_SELECT_SUITES, config2)
            b(false, OscPreference.PROXY_DO_USE_PROXY, config2)
            b(true, OscPreference.PPP_PAP_ENABLED, config2)
            b(true, OscPreference.PPP_MSCHAPv2_ENABLED, config2)
            b(true, OscPreference.PPP_IPv4_ENABLED, config2)
            b(false, OscPreference.PPP_IPv6_ENABLED, config2)
            b(false, OscPreference.DNS_DO_REQUEST_ADDRESS, config2)
            b(true, OscPreference.DNS_DO_USE_CUSTOM_SERVER, config2)



            b(false, OscPreference.ROUTE_DO_ADD_DEFAULT_ROUTE, config2)
            b(false, OscPreference.ROUTE_DO_ROUTE_PRIVATE_ADDRESSES, config2)
            b(false, OscPreference.ROUTE_DO_ADD_CUSTOM_ROUTES, config2)
            b(true, OscPreference.RECONNECTION_ENABLED, config2)
            b(true, OscPreference.LOG_DO_SAVE_LOG, config2)
            b(Uri.fromFile(File(appContext.filesDir.toString() + "/sstp/logs")), OscPreference.LOG_DIR, config2)

            // An empty included-apps list passes false and an empty set. A non-empty list passes
            // true and its entries as a set, so duplicates collapse.
            val hasIncludedApps = includedApps.isNotEmpty()

            b(hasIncludedApps, OscPreference.ROUTE_DO_ENABLE_APP_BASED_RULE, config2)
            b(
                if(hasIncludedApps) includedApps.toSet() else emptySet<String>(),
                OscPreference.ROUTE_ALLOWED_APPS , config2
            )

            b(emptySet<String>(), OscPreference.SSL_SUITES , config2)
            b(port, OscPreference.SSL_PORT, config2)
            b(8080, OscPreference.PROXY_PORT, config2)
            b(1280, OscPreference.PPP_MRU, config2)
            b(1280, OscPreference.PPP_MTU, config2)
            b(15, OscPreference.PPP_AUTH_TIMEOUT, config2)
            b(3, OscPreference.RECONNECTION_COUNT, config2)
            b(1, OscPreference.RECONNECTION_INTERVAL, config2)
            b(0, OscPreference.RECONNECTION_LIFE, config2)
            b("TLSv1.2", OscPreference.SSL_VERSION, config2)
            b(host, OscPreference.HOME_HOSTNAME, config2)
            b(username, OscPreference.HOME_USERNAME, config2)
            b(password, OscPreference.HOME_PASSWORD, config2)
            b("", OscPreference.HOME_STATUS, config2)
            b("", OscPreference.ROUTE_CUSTOM_ROUTES, config2)
            // Both custom DNS keys get "" here as defaults and are passed again below with the
            // resolved addresses.
            b("", OscPreference.DNS_CUSTOM_ADDRESS, config2)
            b("", OscPreference.DNS_CUSTOM_ADDRESS2, config2)
            b("", OscPreference.PROXY_HOSTNAME, config2)
            b("", OscPreference.PROXY_USERNAME, config2)
            b("", OscPreference.PROXY_PASSWORD, config2)

            b(dnsAddress, OscPreference.DNS_CUSTOM_ADDRESS, config2)
            b(dnsAddress2, OscPreference.DNS_CUSTOM_ADDRESS2, config2)



            val connectIntent =
                Intent(appContext, SstpVpnServiceCylenia::class.java).setAction("melvizo.osc.connect")
            // From API 26 a service started this way has to go through startForegroundService;
            // older releases use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(connectIntent)
            } else {
                appContext.startService(connectIntent)
            }
        }
    }

    override fun stopListening() {
        // Unlike in onConfigReceived, this unregister call is not wrapped in a try.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver)
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun reportError(error: String) {
        // This sends the same broadcast as setState plus an "error" extra. Because it writes 600
        // directly, the 607 redirect in setState is bypassed.
        Statics.onConnectionStateChange(context)
        state = 600

        val dcIntent = Intent("action_update_connection_state")
        dcIntent.setPackage(context.packageName)
        dcIntent.putExtra("state", state)
        dcIntent.putExtra("error", error)
        context.sendBroadcast(dcIntent)
    }

    override fun setState(state: Int) {
        Statics.onConnectionStateChange(context)
        this.state = state

        val dcIntent = Intent("action_update_connection_state")
        dcIntent.setPackage(context.packageName)
        dcIntent.putExtra("state", state)
        context.sendBroadcast(dcIntent)

        // A 607 calls setState(600) after its own broadcast, so listeners get two broadcasts, 607
        // then 600, and the state ends at 600.
        if(this.state == 607)setState(600)
    }

    companion object {

        @JvmStatic
        fun onSstpStatus(controller: SStpController, sstpStatus: String) {
            // CONNECTED maps to 602 and ERROR to 600 via reportError. CONNECTING and RECONNECTING map
            // to 603, and DISCONNECTED to 607 then 600. Any other status re-broadcasts the current
            // state.
            when (sstpStatus) {
                "CONNECTED" -> {
                    controller.setState(602)
                    // The connection tracker, if present, is stamped with the current time and
                    // marked connected before being updated.
                    val tracker: VpnConnectionInfoTracker? = AppClass.connectionInfoTracker
                    if (tracker != null) {
                        tracker.changeTime = Instant.now()
                        tracker.connected = true
                        tracker.update()
                    }

                    // Expiration is scheduled only when the stored expiration time is later than
                    // now. A zero or past value skips it.
                    if (Preferences.getLong2("connection_expiration_config_time") > System.currentTimeMillis()) {
                        Statics.scheduleConfigExpiration(controller.context)
                    }

                    AppClass.instance.getApiComms()!!.updateVpnNetworkIp()
                }
                "ERROR" -> {
                    controller.reportError("ERROR_VPN_CONNECTION_LOST")
                }
                "CONNECTING", "RECONNECTING" -> {
                    controller.setState(603)
                }
                "DISCONNECTED" -> {
                    // On DISCONNECTED the tracker is marked disconnected before the state change,
                    // and the status util is told only after the 607 and 600 broadcasts.
                    val tracker: VpnConnectionInfoTracker? = AppClass.connectionInfoTracker
                    if (tracker != null) {
                        tracker.changeTime = Instant.now()
                        tracker.connected = false
                        tracker.update()
                    }

                    controller.setState(607)

                    AppClass.getStatusUtil().onVpnDisconnected()
                }
                else -> {
                    // An unknown status changes nothing but sends the current state out again.
                    controller.setState(controller.state)
                }
            }
        }
    }
}
