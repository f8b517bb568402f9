/*
 * Turns a successful config reply into stored connection state. A reply whose request id is not
 * the stored config_request_id is ignored. Otherwise the reply passes a series of early exits in
 * turn (top-level error, connection queue, integrity nonce, captcha), and each of them ends
 * handling. After that the reply id is checked and the expiry is saved. Then, by config_type, a
 * WireGuard, OpenVPN or SSTP config is written to Preferences with the other two cleared, ending
 * in onConfigDownloadedEmpty() or in onConfigDownloaded() with a code.
 */
package com.cylenia.vpn.utils.network;

import android.content.Intent;

import com.android.volley.Response;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.items.wireguard.Key;
import com.cylenia.vpn.items.wireguard.KeyFormatException;
import com.cylenia.vpn.items.wireguard.KeyPair;
import com.cylenia.vpn.network.NetRequests;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.vpn.ovpn.ApiOpenVpnConfig;
import com.cylenia.vpn.vpn.sstp.ApiSstpConfig;
import com.cylenia.vpn.vpn.wg.ApiWireguardConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigReplyListener implements Response.Listener<String> {
    public final ApiComms apiComms;
    public final String action;
    public final String requestId;
    public final int retryCount;
    public final Map<String, String> requestData;

    public ConfigReplyListener(int retryCount, ApiComms apiComms, String action, String requestId, Map<String, String> requestData) {

        this.apiComms = apiComms;
        this.action = action;
        this.requestId = requestId;
        this.retryCount = retryCount;
        this.requestData = requestData;
    }

    @Override
    public final void onResponse(String response) {

        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.ENGLISH);
        String currentDateAndTime = sdf.format(new Date());
        AppClass.instance.apiQueue.removeAction(this.action);
        // The raw reply is saved under last_config_response before the cancel check, so even an
        // ignored reply leaves its text there.
        Preferences.putString2("last_config_response", currentDateAndTime + " " + response);
        // A reply counts only while its request id is still the stored config_request_id;
        // otherwise it is logged as canceled and ignored.
        if (!Preferences.getString2("config_request_id").equals(this.requestId)) {
            AppClass.instance.apiQueue.removeAction(this.action);
            AppLogger.logMessage("canceled request " + this.requestId);
            return;
        }
        // Clearing the id right away means a second reply carrying the same id, or a late error
        // for it, is treated as canceled.
        Preferences.putString2("config_request_id", "");
        JSONObject data = NetRequests.parseJson(response).optJSONObject(RequestParams.DATA);
        JSONObject status = NetRequests.parseJson(response).optJSONObject(RequestParams.STATUS);
        // Both the status and the data sections are checked for an invalid session before anything
        // else is read.
        ApiComms.clearSessionIfInvalid(status);
        ApiComms.clearSessionIfInvalid(NetRequests.parseJson(response).optJSONObject(RequestParams.DATA));

        // An absent or non-object data section becomes an empty object, so the later has() and
        // opt() calls on data need no null checks.
        if (data == null) {
            data = new JSONObject();
        }
        // reply json is empty when maintenance is enabled
        JSONObject reply = NetRequests.parseJson(response);
        // A top-level error ends handling: MAINTENANCE goes to onMaintenance(), and any other
        // error text is passed to onConfigDownloaded() as the result code.
        if (reply.has(RequestParams.ERROR)) {
            if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                this.apiComms.onMaintenance();
            } else {
                this.apiComms.onConfigDownloaded(reply.optString(RequestParams.ERROR));
            }
            return;
        } else {
            // The boot flag is read and reset at once, so it affects only this one reply.
            boolean connectedOnBoot = Preferences.getBooleanOr("connection_from_boot", false);
            Preferences.putBoolean2("connection_from_boot", false);
            // A queue time means the server queued the connection instead of sending a config.
            // After a boot-time start the VPN is just stopped. Otherwise the time is stored in
            // milliseconds (30 gives 30000), the free-server ad is flagged and MainActivity is
            // opened with connection_queued, plus a broadcast when an instance exists.
            if (data.has(RequestParams.CONNECTION_QUEUE_TIME)) {
                if (connectedOnBoot && AppClass.vpnController != null) {
                    AppClass.vpnController.stop();
                } else {
                    Preferences.putLong2((long) data.optLong(RequestParams.CONNECTION_QUEUE_TIME) * 1000, "connection_ad_queue_time");
                    Preferences.putBoolean2("display_free_server_add", true);
                    this.apiComms.context.startActivity(MainActivity.buildActionIntent(this.apiComms.context, "connection_queued", false));
                    if (MainActivity.instance != null) {
                        this.apiComms.context.sendBroadcast(MainActivity.buildActionIntent(this.apiComms.context, "connection_queued", true));
                    }
                }
                return;
            } else if (reply.has(RequestParams.DATA) && reply.opt(RequestParams.DATA) instanceof JSONObject &&
                    reply.optJSONObject(RequestParams.DATA).has(RequestParams.INTEGRITY_NONCE)) {
                // save integrity nonce
                Preferences.putString2("google_integrity_nonce",
                        reply.optJSONObject(RequestParams.DATA).optString(RequestParams.INTEGRITY_NONCE));
                // run integrity controller
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_GOOGLE_INTEGRITY);
                // Handling stops once the integrity action is queued; no config is read from this
                // reply.
                return;
            } else {
                // Without a nonce, the saved nonce, token and error are cleared, so values from an
                // earlier integrity check are not carried into this connection.
                Preferences.putString2("google_integrity_nonce", "");
                Preferences.putString2("google_integrity_token", "");
                Preferences.putString2("google_integrity_error", "");
            }
            if (reply.has(RequestParams.DATA) && reply.opt(RequestParams.DATA) instanceof JSONObject &&
                    reply.optJSONObject(RequestParams.DATA).has(RequestParams.CAPTCHA_IMAGE)) {
                // The captcha image is written under a fresh name in the storage directory,
                // replacing any file of that name. captcha_ready is set before the broadcast, so a
                // receiver reading it sees true.
                String imgFileName = Statics.makeName("");
                String b64Img = reply.optJSONObject(RequestParams.DATA).optString(RequestParams.CAPTCHA_IMAGE);
                File captchaDirectory = new File(Statics.getStorageDir(this.apiComms.context));
                captchaDirectory.mkdirs();
                File imgPath = new File(captchaDirectory.toString() + "/" + imgFileName);
                if (imgPath.exists()) {
                    imgPath.delete();
                }
                Statics.saveBase64ToFile(this.apiComms.context, b64Img, imgPath);
                Preferences.putBoolean2("captcha_ready", true);
                this.apiComms.context.sendBroadcast(new Intent("show_captcha_dialog").setPackage(this.apiComms.context.getPackageName()));
                return;
            } else {
                // With no captcha the same broadcast goes out, but with captcha_ready false and
                // captcha_result cleared, and handling then goes on.
                Preferences.putBoolean2("captcha_ready", false);
                Preferences.putString2("captcha_result", "");
                this.apiComms.context.sendBroadcast(new Intent("show_captcha_dialog").setPackage(this.apiComms.context.getPackageName()));
            }
            if (reply.has(RequestParams.DATA) && reply.opt(RequestParams.DATA) instanceof JSONObject &&
                    reply.optJSONObject(RequestParams.DATA).has(RequestParams.RESULT)) {
                // The connect result code is kept on the current attempt's tracker for its status
                // report.
                if (AppClass.connectionInfoTracker != null)
                    AppClass.connectionInfoTracker.srvRequestResult = reply.optJSONObject(RequestParams.DATA).optInt(RequestParams.RESULT);
            }
            // The disconnect request names the connection by this id.
            if (AppClass.connectionInfoTracker != null && data.has(RequestParams.CONNECTION_ID)) {
                AppClass.connectionInfoTracker.connectionId = data.optLong(RequestParams.CONNECTION_ID);
            }
            AppLogger.logMessage("Got config " + this.requestId + "\n" + response);

            if (reply.has(RequestParams.STATUS) && reply.opt(RequestParams.STATUS) instanceof JSONObject) {
                // The address the server saw before connecting is kept only if Statics.isValidIp
                // accepts it. Otherwise an empty string is stored, as it is when the status
                // section is missing.
                String externalIp2Before = reply.optJSONObject(RequestParams.STATUS).optString(RequestParams.EXTERNAL_IP);
                Preferences.putString2("external_ip_before_connect", Statics.isValidIp(externalIp2Before) ? externalIp2Before : "");
            } else {
                Preferences.putString2("external_ip_before_connect", "");
            }
            Preferences.putInt2(data.optInt(RequestParams.AUTO_REGION_ID), "auto_region_id");
            // An error inside the data section also ends the attempt, with that text as the result
            // code.
            if (data.has(RequestParams.ERROR)) {
                this.apiComms.onConfigDownloaded(data.optString(RequestParams.ERROR));
            } else {
                String configType = data.optString(RequestParams.CONFIG_TYPE);
                if (this.retryCount > 1) {
                    AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.apiComms.context) + " config. Retry count: " + this.retryCount);
                }
                // A reply id rejected by ApiComms.isEvenHex gets one automatic retry. With
                // attemptCount 0, the count becomes 1, tsv1 and last_services_update are set to 0,
                // and an update is queued ahead of a new connect. A second bad id resets the count
                // and ends the attempt as INVALID_REPLY_ID.
                if (!ApiComms.isEvenHex(data.optString(RequestParams.REPLY_ID))) {
                    AppLogger.logMessage("Connect reply id error. Reply id: " + data.optString(RequestParams.REPLY_ID));
                    AppClass.instance.apiQueue.removeAction(this.action);
                    if (AppClass.instance.attemptCount == 0) {
                        AppClass.instance.attemptCount += 1;
                        Preferences.putLong2(0, "tsv1");
                        Preferences.putLong2(0, "last_services_update");
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
                    } else {
                        AppClass.instance.attemptCount = 0;
                        this.apiComms.onConfigDownloaded("INVALID_REPLY_ID");
                    }
                    return;
                }

                // A valid reply id resets the count, so a later bad id again gets its one retry.
                AppClass.instance.attemptCount = 0;

                // check for vip connection and save data
                ApiComms.saveVipConnectionData(data.optJSONObject(RequestParams.VIP_CONNECTION));

                // The expiry, given in seconds, becomes an absolute time in milliseconds; for
                // example 3600 gives now + 3600000. When a VIP connection was asked for and VIP
                // ads are enabled, the stored VIP balance is used instead. When neither case
                // applies, the previous value stays.
                if (data.has(RequestParams.CONNECTION_EXPIRATION) && !(requestData.containsKey(RequestParams.USE_VIP_CONNECTION) && requestData.get(RequestParams.USE_VIP_CONNECTION).equals("1") && Preferences.getBoolean2("vip_connection_ads_enabled"))) {
                    Preferences.putLong2(System.currentTimeMillis() + (long) data.optLong(RequestParams.CONNECTION_EXPIRATION) * 1000, "connection_expiration_config_time");
                } else if (requestData.containsKey(RequestParams.USE_VIP_CONNECTION) && requestData.get(RequestParams.USE_VIP_CONNECTION).equals("1") && Preferences.getBoolean2("vip_connection_ads_enabled")) {
                    Preferences.putLong2(Preferences.getLong2("vip_connection_balance"), "connection_expiration_config_time");
                }
                Preferences.putLong2((long) data.optLong(RequestParams.MIPA), "mipa");
                // A missing config_type reads as an empty string and lands in the default branch.
                switch (configType) {
                    case "wireguard":
                        if (data.has(RequestParams.ERROR)) {
                            this.apiComms.onConfigDownloaded(data.optString(RequestParams.ERROR));
                        } else if (data.toString().isEmpty()) {
                            this.apiComms.onConfigDownloaded("EMPTY_RESPONSE");
                        } else {
                            // check preconfigured wireguard data
                            if (!data.optString(RequestParams.WG_PRIVATE_KEY).isEmpty()) {
                                AppLogger.logMessage("Wireguard preconfig");
                                try {
                                    Key privateKey = Key.fromBase64(data.optString(RequestParams.WG_PRIVATE_KEY));
                                    KeyPair appKeyPair = new KeyPair(privateKey);
                                    String appPrivateKey = privateKey.toBase64();
                                    Preferences.putString2("app_public_key", appKeyPair.publicKey.toBase64());
                                    Preferences.putString2("app_private_key", appPrivateKey);
                                } catch (KeyFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            byte[] byteArray = data.optString(RequestParams.WG_SCRAMBLED_VALUE).getBytes(StandardCharsets.UTF_8);
                            // When the value is longer than 7 bytes, its bytes at index 6 and 7
                            // are exchanged and the result is written back into data before the
                            // config is built; shorter values pass unchanged.
                            if (byteArray.length > 7) {
                                final byte b1 = byteArray[6];
                                byteArray[6] = byteArray[7];
                                byteArray[7] = b1;
                                try {
                                    data.put(RequestParams.WG_SCRAMBLED_VALUE, new String(byteArray));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            ApiWireguardConfig wireguardConfig = new ApiWireguardConfig(
                                    Preferences.getString2("app_public_key"),
                                    Preferences.getString2("app_private_key"),
                                    data);
                            // The keys are cleared once they are copied into the config, and the
                            // other two protocol configs are emptied, so after this only the
                            // WireGuard config is set.
                            Preferences.putString2("app_public_key", "");
                            Preferences.putString2("app_private_key", "");
                            Preferences.putString2("wg_config", wireguardConfig.toString());
                            Preferences.putString2("ovpn_config", "");
                            Preferences.putString2("sstp_config", "");
                            this.apiComms.onConfigDownloadedEmpty();
                        }
                        break;

                    case "ovpn":
                        if (data.has(RequestParams.ERROR)) {
                            this.apiComms.onConfigDownloaded(data.optString(RequestParams.ERROR));
                        } else if (data.toString().isEmpty()) {
                            this.apiComms.onConfigDownloaded("EMPTY_RESPONSE");
                        } else {
                            // The OpenVPN config replaces the other two. Each certificate part is
                            // saved only when the reply has it, so a missing part keeps its
                            // earlier saved value.
                            Preferences.putString2("ovpn_config", new ApiOpenVpnConfig(data).toString());
                            Preferences.putString2("wg_config", "");
                            Preferences.putString2("sstp_config", "");

                            if (data.has("ca")) {
                                Preferences.putString2("ovp_certificate_ca", data.optString(RequestParams.CERT_CA));
                            }
                            if (data.has("crt")) {
                                Preferences.putString2("ovp_certificate_crt", data.optString(RequestParams.CERT_CRT));
                            }
                            if (data.has("key")) {
                                Preferences.putString2("ovp_certificate_key", data.optString(RequestParams.CERT_KEY));
                            }

                            this.apiComms.onConfigDownloadedEmpty();
                        }
                        break;

                    case "sstp":
                        if (data.has(RequestParams.ERROR)) {
                            this.apiComms.onConfigDownloaded(data.optString(RequestParams.ERROR));
                        } else if (data.toString().isEmpty()) {
                            this.apiComms.onConfigDownloaded("EMPTY_RESPONSE");
                        } else {
                            // SSTP follows the same pattern, with only a CA certificate to keep.
                            Preferences.putString2("sstp_config", new ApiSstpConfig(data).toString());
                            Preferences.putString2("ovpn_config", "");
                            Preferences.putString2("wg_config", "");
                            if (data.has("ca")) {
                                Preferences.putString2("sstp_certificate_ca", data.optString(RequestParams.CERT_CA));
                            }
                            this.apiComms.onConfigDownloadedEmpty();
                        }
                        break;

                    default:
                        // An unknown or missing config type asks for VIP when the reply carries a
                        // VIP connection section. In that case MainActivity is opened with
                        // vip_required, and a broadcast is sent when an instance exists; otherwise
                        // the attempt ends as SERVICE_UNAVAILABLE.
                        if (data.has(RequestParams.VIP_CONNECTION)) {
                            this.apiComms.context.startActivity(MainActivity.buildActionIntent(this.apiComms.context, "vip_required", false));
                            if (MainActivity.instance != null) {
                                this.apiComms.context.sendBroadcast(MainActivity.buildActionIntent(this.apiComms.context, "vip_required", true));
                            }
                        } else {
                            this.apiComms.onConfigDownloaded("SERVICE_UNAVAILABLE");
                        }
                        break;
                }

                // The hash is stored after every config type, the default one included, but only
                // when a positive expiry time is saved; with 0 the earlier hash stays.
                if (Preferences.getLong2("connection_expiration_config_time") > 0) {
                    Preferences.putString2("connection_expiration_config_hash", Statics.configHash());
                }
            }
        }
    }
}
