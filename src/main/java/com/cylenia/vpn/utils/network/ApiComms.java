/*
 * Builds and sends the app's server requests and turns the replies into stored preferences and
 * broadcast intents. The requests cover sign-in, registration, account removal, password change
 * and strength check, gift redeem, VPN configuration, a batched update of lists and app info, ad
 * settings and connection reports. Each request method builds an ordered LinkedHashMap of form
 * fields from shared helpers: device parameters, a session id or license data, and a timestamp
 * with its request key. It hands the map to NetRequests or ActionRequestWithRetry with listeners
 * that read the reply. Static in-progress flags, shared by every instance, make a second request
 * of the same kind return early until a listener clears the flag. Many listeners also remove their
 * action from AppClass.instance.apiQueue.
 */
package com.cylenia.vpn.utils.network;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.google_billing.BillingController;
import com.cylenia.google_licensing.LicensingUtil;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.items.wireguard.Key;
import com.cylenia.vpn.items.wireguard.KeyFormatException;
import com.cylenia.vpn.items.wireguard.KeyPair;
import com.cylenia.vpn.network.NetRequests;
import com.cylenia.vpn.network.requests.ActionRequestWithRetry;
import com.cylenia.vpn.network.response.AdResponseListener;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.AppProvidersUtil;
import com.cylenia.vpn.utils.AppSupportedLanguagesUtil;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.DeviceInfo;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.GoogleIntegrityUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.RQControll;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.utils.rx.RxController;
import com.cylenia.vpn.vpn.VpnStatusUtil;

import java.util.Optional;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ApiComms {

    /**
     * VPN network IP last seen by updateVpnNetworkIp. Empty means none is recorded yet. When it
     * equals the stored vpn_network_ip, that method sends nothing.
     */
    public static String lastVpnNetworkIp = "";
    /**
     * Static busy flags, one per request kind, shared by all instances. A method that finds its
     * flag set returns early. For requests whose listeners are written in this class, the flag is
     * set before sending and cleared in both the reply and the error listener.
     */
    public static boolean actionInProgress = false;
    public static boolean integrityCheckInProgress = false;
    public static boolean connectionStatusInProgress = false;
    public static boolean adConfigInProgress = false;
    public static boolean redeemInProgress = false;
    public static boolean loginInProgress = false;
    public static boolean registerInProgress = false;
    public static boolean subscriptionCheckInProgress = false;
    public static boolean purchaseStatusCheckInProgress = false;
    public static boolean licenseCheckInProgress = false;

    public static boolean loginInfoInProgress = false;
    public static boolean deleteAccountInProgress = false;
    public static boolean regionsUpdateInProgress = false;
    public static boolean servicesUpdateInProgress = false;
    public static boolean dnsUpdateInProgress = false;
    public static boolean appInfoUpdateInProgress = false;
    /**
     * Set when syncServerUpdates adds the init block, so later syncs leave that block out. The
     * batch's error listener resets it so the next sync can send init again.
     */
    public static boolean wireguardPreconfigDone = false;
    public static boolean userAgreementInProgress = false;
    /**
     * getClass().getName() gives the fully qualified class name, which prefixes some log lines.
     */
    public final String tag = this.getClass().getName();
    public final Context context;
    public final NetRequests netRequests;
    public final DeviceInfo deviceInfo;
    public final ApiPreferences apiPreferences;
    public final DeviceNetworkInfoUtil networkInfoUtil;
    public final RxController rxController;
    public final VpnStatusUtil vpnStatusUtil;
    /**
     * Optional receiver for configuration outcomes. onConfigDownloaded and onConfigDownloadedEmpty
     * call it only when it is non-null.
     */
    public OnConfigReceivedListener configListener = null;
    /**
     * Instance flag for checkLicense. It is separate from the static licenseCheckInProgress used
     * by runLicenseCheck, so the two entry points do not block each other.
     */
    public boolean licenseCheckRunning = false;
    /**
     * Guards the silent purchase query that syncServerUpdates may start. It is separate from
     * subscriptionCheckInProgress used by getActiveGoogleSubscription.
     */
    public boolean purchasesCheckInProgress = false;
    // BillingController only holds its listener weakly: this keeps the one waiting for purchases.
    public BillingController.PurchaseListListener purchaseListListener;

    /**
     * Keeps the application context and builds one NetRequests for this instance. Only
     * sendActionRequest, getLocalAdsInfo and sendConnectionStatusReport use that shared
     * NetRequests, through ActionRequestWithRetry. The other methods create a new NetRequests for
     * each call.
     */
    public ApiComms(Application app, DeviceInfo deviceInfo, ApiPreferences apiPreferences, DeviceNetworkInfoUtil deviceNetworkInfoUtil, VpnStatusUtil vpnStatusUtil) {
        this.context = app;
        netRequests = new NetRequests(app);
        this.deviceInfo = deviceInfo;
        this.apiPreferences = apiPreferences;
        networkInfoUtil = deviceNetworkInfoUtil;
        this.vpnStatusUtil = vpnStatusUtil;
        this.rxController = new RxController();
    }

    /**
     * Produces one log string from a Volley failure. A null error gives "Action: loginVolleyError
     * is null; " with no separator after the name. With no network response, it logs the time from
     * getNetworkTimeMs. Otherwise it logs status, time and body, for example "Response (status:
     * 503, time: 120) <body>".
     */
    public static String getFormattedErrorLog(VolleyError error, String actionName) {
        StringBuilder errorResult = new StringBuilder();
        errorResult.append("Action: " + actionName);
        if (error == null) {
            errorResult.append("VolleyError is null; ");
        } else {
            errorResult.append("\n");
            if (error.networkResponse == null) {
                errorResult.append("Response null; ").append("Time: " + error.getNetworkTimeMs());
            } else {
                // new String(byte[]) decodes the body with the platform default charset. data is
                // read without a null check.
                errorResult.append(String.format("Response (status: %d, time: %d) %s", error.networkResponse.statusCode, error.networkResponse.networkTimeMs, new String(error.networkResponse.data)));
            }
        }
        return errorResult.toString();
    }

    /**
     * An empty return means the reply passed the check. A non-empty ERROR wins and is returned as
     * is. Otherwise REPLY_ID must equal the encoded RQControll.controlData(1, t), where t is the
     * REQUEST_TIME echoed in the reply; a missing time reads as 0. On a match t is stored under
     * tsv2. On a mismatch tsv2 is set to 0 and "BAD_REPLY_ID" is returned.
     */
    public static String validateReplyId(JSONObject replyData) {
        if (!replyData.optString(RequestParams.ERROR).isEmpty()) {
            return replyData.optString(RequestParams.ERROR);
        } else if (replyData.optString(RequestParams.REPLY_ID).equals(Statics.encode(RQControll.controlData(1, replyData.optLong(RequestParams.REQUEST_TIME))))) {
            // commit() writes synchronously, so tsv2 is on disk before the method returns.
            Preferences.getPrefs().edit().putLong("tsv2", replyData.optLong(RequestParams.REQUEST_TIME)).commit();
            return "";
        } else {
            Preferences.putLong2(0, "tsv2");
            return "BAD_REPLY_ID";
        }
    }

    /**
     * The server sends durations in seconds, and they are stored as milliseconds or absolute
     * times. A null section counts as empty, so every value takes its default. For example, a
     * balance of 30 becomes now + 30000 ms. A missing balance stores just now, which is already
     * past.
     */
    public static void saveVipConnectionData(JSONObject vipSection) {
        if (vipSection == null) {
            vipSection = new JSONObject();
        }
        Preferences.putBoolean2("vip_connection_ads_enabled", vipSection.optBoolean(RequestParams.VIP_ADS_ENABLED, false));
        Preferences.putLong2(vipSection.optLong(RequestParams.VIP_BALANCE, 0) * 1000 + System.currentTimeMillis(), "vip_connection_balance");

        Preferences.putBoolean2("vip_connection_ad_limit_reached", vipSection.optBoolean(RequestParams.VIP_AD_LIMIT_REACHED, false));
        long unlockSeconds = vipSection.optLong(RequestParams.VIP_TIME_TILL_NEXT_AD, 0);
        // A zero or negative wait stores 0, meaning no wait. A wait of 90 stores now + 90000.
        if (unlockSeconds > 0) {
            Preferences.putLong2(System.currentTimeMillis() + unlockSeconds * 1000, "vip_connection_time_till_next_ad");
        } else {
            Preferences.putLong2(0, "vip_connection_time_till_next_ad");
        }
        // The reward is stored as a duration, not a timestamp. A reward of 15 becomes 15000.
        Preferences.putLong2(vipSection.optLong(RequestParams.VIP_AD_REWARD_AMOUNT, 0) * 1000, "vip_connection_ad_reward_amount");
    }

    /**
     * Parses the text as a base-16 long and tests its parity. "1a" is 26 and gives true, while
     * "ff" is 255 and gives false. Null, empty, non-hex or out-of-range text is caught and gives
     * false. "-3" gives -3 % 2 == -1, so it is false.
     */
    public static boolean isEvenHex(final String hexVal) {
        try {
            long val = Long.parseLong(hexVal, 16);
            return val % 2 == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * When the stored sid is empty, the map gets no SESSION_ID key at all rather than an empty
     * value.
     */
    public static void addSessionId(LinkedHashMap<String, String> data) {
        // add sid from preference if not empty
        if (!Preferences.getString2("sid").isEmpty()) {
            data.put(RequestParams.SESSION_ID, Preferences.getString2("sid"));
        }
    }

    /**
     * Both license fields are added together, and only when Preferences.hasLicense() is true.
     */
    public static void addLicenseData(LinkedHashMap<String, String> data) {
        if (Preferences.hasLicense()) {
            data.put(RequestParams.LICENSE_DATA, Preferences.getString2("license_data"));
            data.put(RequestParams.LICENSE_SIGNATURE, Preferences.getString2("license_signature"));
        }
    }

    // Clears local session data only when the server explicitly reports an invalid session.
    public static void clearSessionIfInvalid(JSONObject statusObject) {
        // The has() check matters because optInt returns 0 for a missing key. Without it, a reply
        // lacking the field would wipe the session.
        if (statusObject == null) return;
        // Check the integer status field — 0 means no active session on server
        if (statusObject.has(RequestParams.SESSION_STATUS) &&
                statusObject.optInt(RequestParams.SESSION_STATUS) == 0) {
            Preferences.putString2("sid", "");
        }
    }

    /**
     * One timestamp feeds both the key and the time, so the two always describe the same second.
     * Callers that putAll these after other fields overwrite any earlier entries with the same
     * keys.
     */
    public static LinkedHashMap<String, String> buildBaseParams() {
        long ts = currentTimeSeconds();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put(RequestParams.REQUEST_KEY, RQControll.requestKey(ts));
        params.put(RequestParams.REQUEST_TIME, String.valueOf(ts));
        return params;
    }

    /**
     * Integer division truncates, so 12345999 ms becomes 12345 s.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * The form action is always ACTION_VERIFY. The action argument only reaches
     * ActionReplyListener. Unlike buildBaseParams, the request key here is the encoded
     * controlData(4, timeStamp).
     */
    public final void sendActionRequest(String action, Map<String, String> additionalData) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_VERIFY);
        addDeviceParams(data);
        addSessionId(data);
        long timeStamp = currentTimeSeconds();
        data.put(RequestParams.REQUEST_TIME, String.valueOf(timeStamp));
        data.put(RequestParams.REQUEST_KEY, Statics.encode(RQControll.controlData(4, timeStamp)));

        // Both control hashes are computed with a time argument of 0, unlike the request key
        // above.
        data.put(RequestParams.CONTROL_HASH_2, Statics.encode(RQControll.controlData(2, 0)));
        data.put(RequestParams.CONTROL_HASH_3, Statics.encode(RQControll.controlData(3, 0)));

        // addDeviceParams already set LANGUAGE to the same code, so this put only overwrites it
        // with an equal value.
        data.put(RequestParams.LANGUAGE, AppSupportedLanguagesUtil.getSelectedLanguageCode());

        // Caller entries are merged last, so they can override any field above, including ACTION
        // or REQUEST_TIME. A null map adds nothing.
        Optional.ofNullable(additionalData)
                .ifPresent(data::putAll);

        // Set just before the request is sent. This method never reads it.
        actionInProgress = true;

        AppLogger.logMessage("https://mobile.api.example/api/v2/ " + data.toString());

        new ActionRequestWithRetry(netRequests, data, new ActionReplyListener(this, action),
                RequestParams.ACTION_VERIFY)
                .sendWithRetry();
    }

    /**
     * A call made while a redeem is running logs and returns without touching the queue. Null data
     * removes the action and sends nothing.
     */
    public final void redeemGift(String action, Map<String, String> redeemData) {
        if (redeemInProgress) {
            AppLogger.logMessage("gift redeem in progress");
            return;
        }

        if (redeemData == null) {
            AppLogger.logMessage("redeem data is null");
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }

        Map<String, String> data = new LinkedHashMap<>();

        data.put(RequestParams.ACTION, RequestParams.ACTION_REDEEM);
        data.put(RequestParams.DEVICE_ID, new DeviceIdProvider().getDeviceId(context));

        // add sid from preference if not empty
        if (!Preferences.getString2("sid").isEmpty()) {
            // Without a session, license data is sent instead, even when those stored strings are
            // empty.
            data.put(RequestParams.SESSION_ID, Preferences.getString2("sid"));
        } else {
            // try to log in with license data
            data.put(RequestParams.LICENSE_DATA, Preferences.getString2("license_data"));
            data.put(RequestParams.LICENSE_SIGNATURE, Preferences.getString2("license_signature"));
        }

        // set request time
        data.putAll(buildBaseParams());

        data.putAll(redeemData);

        redeemInProgress = true;

        // broadcastAction sends a bare intent named redeem_token_in_progress.
        broadcastAction("redeem_token_in_progress");

        new NetRequests(context).request(data, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Reads the redeem section and sends redeem_token_finished with its result.
                new ApiCallback(ApiComms.this, action, data, 3).onResponse(response);
                // The queue entry is removed only after ApiCallback has processed the response.
                AppClass.instance.apiQueue.removeAction(action);
                JSONObject jsonObject = NetRequests.parseJson(response);
                JSONObject redeemJson = jsonObject.optJSONObject(RequestParams.ACTION_REDEEM);
                clearSessionIfInvalid(redeemJson);

                // A MAINTENANCE error starts the maintenance flow and leaves error empty, so the
                // result broadcast then carries no error extra.
                String error = "";
                if (jsonObject.has(RequestParams.ERROR)) {
                    if (jsonObject.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                        onMaintenance();
                    } else {
                        error = jsonObject.optString(RequestParams.ERROR);
                    }
                }
                // The flag is cleared before the broadcast, so a receiver that immediately redeems
                // again is not rejected.
                redeemInProgress = false;
                broadcastError("action_redeem_token_result", null, error);

                // revoke error flag for next licenses check
                Preferences.putInt2(0, "license_check_error");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppClass.instance.apiQueue.removeAction(action);
                String errorLog = getFormattedErrorLog(error, RequestParams.ACTION_REDEEM);
                AppLogger.logMessage(errorLog);
                // ApiResponseHandler gets handler code 9 before the FAILED result is broadcast.
                new ApiResponseHandler(ApiComms.this, action, 9).onErrorResponse(error);
                redeemInProgress = false;
                broadcastError("action_redeem_token_result", null, "FAILED");
            }
        }, RequestParams.ACTION_REDEEM);
    }

    /**
     * Runs unless app_data_enabled was stored as false; the default is true.
     */
    public final void addAppData(LinkedHashMap<String, String> data) {
        if (Preferences.getBooleanOr("app_data_enabled", true)) {
            data.put(RequestParams.OS, "Android");
            data.put(RequestParams.OS_VERSION, Build.VERSION.RELEASE);
            data.put(RequestParams.DEVICE_MODEL, Build.MODEL);
            // The operator entry is added only on mobile internet and uses the literal key
            // "operator". A null TelephonyManager leaves networkData empty, so putAll adds
            // nothing.
            if (networkInfoUtil.isMobileInternetAvailable()) {
                HashMap<String, String> networkData = new HashMap<>();
                Optional<TelephonyManager> telManagerOpt = Optional.ofNullable((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (telManagerOpt.isPresent()) {
                    networkData.put("operator", telManagerOpt.get().getNetworkOperator());
                }
                data.putAll(networkData);
            }
        }
    }

    /**
     * Fills in the identity fields most requests share. When the package lookup throws,
     * APP_VERSION is simply left out.
     */
    public final void addDeviceParams(LinkedHashMap<String, String> data) {

        data.put(RequestParams.DEVICE_ID, new DeviceIdProvider().getDeviceId(context));

        // place version to APP_VERSION
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            data.put(RequestParams.APP_VERSION, pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String installerPackageName = "";
        try {
            // The installer lookup can return null or throw. Both cases end up as an empty
            // INSTALLER value.
            installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception ignored) {
        }

        data.put(RequestParams.INSTALLER, installerPackageName != null ? installerPackageName : "");

        data.put(RequestParams.LANGUAGE, AppSupportedLanguagesUtil.getSelectedLanguageCode());

        // A TV check comes first. Otherwise a smallestScreenWidthDp of 600 or more means "tablet",
        // so 600 gives tablet and 411 gives phone.
        data.put(RequestParams.DEVICE_TYPE, deviceInfo.isAndroidTv() ? "tv"
                : deviceInfo.context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone");
    }

    /**
     * The static MainActivity flag makes the next start show the maintenance screen. The
     * package-scoped broadcast reaches receivers already running. The VPN is stopped only when a
     * controller exists.
     */
    public final void onMaintenance() {
        MainActivity.showMaintenanceOnStart = true;
        context.sendBroadcast(new Intent("show_maintenance_mode_dialog").setPackage(context.getPackageName()));
        if (AppClass.vpnController != null) {
            AppClass.vpnController.stop();
        }
    }

    /**
     * Setting external_ip to "-" (one character) puts it under updateVpnNetworkIp's length check
     * of more than 3, so a later call there can query the external address again.
     */
    public final void onConfigDownloaded(String error) {
        Preferences.putString2("external_ip", "-");
        context.sendBroadcast(new Intent("action_config_downloaded")
                .setPackage(context.getPackageName())
                .putExtra(RequestParams.ERROR, error));
        if (configListener != null) {
            configListener.onConfigError(error);
        }
    }

    /**
     * Same reset and broadcast as the error case, without an error extra. The listener gets
     * onConfigReceived instead.
     */
    public final void onConfigDownloadedEmpty() {
        Preferences.putString2("external_ip", "-");
        context.sendBroadcast(new Intent("action_config_downloaded").setPackage(context.getPackageName()));
        if (configListener != null) {
            configListener.onConfigReceived();
        }
    }

    /**
     * An empty requestId starts a new request, and a non-empty one is a retry. A retry is dropped
     * when the stored config_request_id no longer matches, because a newer request has replaced
     * it. For example, the first call stores A; a new call cancels tag A and stores B; a retry
     * with B proceeds; a late retry with A returns.
     */
    public final void makeConfigRequest(String action, int retryCount, Map<String, String> data,
                                        String requestId) {
        if (!requestId.isEmpty() && !Preferences.getString2("config_request_id").equals(requestId)) {
            AppLogger.logMessage("makeConfigRequest: request cancelled after request");
            return;
        }
        Preferences.putLong2(0, "vpn_connection_start_time");
        String prevRequestId = Preferences.getString2("config_request_id");
        // Only a new request cancels in-flight Volley requests tagged with the previous id. A
        // retry leaves them alone.
        if (!prevRequestId.isEmpty() && requestId.isEmpty()) {
            AppClass.instance.getRequestQueue().cancelAll(prevRequestId);
        }
        if (requestId.isEmpty()) {
            requestId = UUID.randomUUID().toString();
        }
        Preferences.putString2("config_request_id", requestId);
        // The SHA-1 of the public key is used only in the log line below. The request still sends
        // the key itself.
        String sha1 = "";
        if (data.get(RequestParams.PUBLIC_KEY) != null) {
            sha1 = data.get(RequestParams.PUBLIC_KEY);
            byte[] sha1Result = new byte[0];
            try {
                MessageDigest msd = MessageDigest.getInstance("SHA-1");
                byte[] mdBytes = sha1.getBytes("UTF-8");
                msd.update(mdBytes, 0, mdBytes.length);
                sha1Result = msd.digest();
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (sha1Result == null) {
                sha1 = "null";
            } else {
                StringBuilder sb = new StringBuilder();
                // String.format with %02x on a Byte uses its unsigned value, so -1 prints "ff". A
                // 20-byte digest gives 40 hex characters and logs as "Length: (20) Data: ...".
                for (int i = 0; i < sha1Result.length; i++) {
                    sb.append(String.format("%02x", sha1Result[i]));
                }
                sha1 = "Length: (" + sha1Result.length + ") Data: " + sb.toString();
            }
        }
        AppLogger.logMessage("Get config:  " + requestId + "\n " + data + " sha pkey: " + sha1);

        // The listeners get retryCount, requestId and data so they can call makeConfigRequest
        // again under the same id. The request is tagged with that id, which the cancel step above
        // relies on.
        new NetRequests(context).postRequest(data,
                new ConfigReplyListener(retryCount, this, action, requestId, data),
                new ConfigErrorListener(retryCount, this, requestId, action, data),
                requestId
        );
    }

    /**
     * Asks the server for a configuration of the active service in the selected region (0: the
     * server picks). A WireGuard request carries a fresh app key pair's public key; ConfigReplyListener
     * reads the reply.
     */
    public final void connectToServer(String action) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_CONNECT);
        data.putAll(buildBaseParams());
        addDeviceParams(data);
        addSessionId(data);
        // License data is added only when there is no session id, so a signed-in request carries
        // the session alone.
        if (!Preferences.hasSid()) {
            addLicenseData(data);
        }
        AvailableService service = apiPreferences.getActiveService();
        data.put(RequestParams.SERVICE_ID, String.valueOf(service.id));
        data.put(RequestParams.CONFIG_TYPE, service.type);
        // A null selected region sends REGION_ID "0".
        VpnRegion region = AppClass.getDatabase().appDao().getSelectedRegion();
        data.put(RequestParams.REGION_ID, String.valueOf(region != null ? region.id : 0));
        if (region != null && region.preferVip) {
            data.put(RequestParams.USE_VIP_CONNECTION, "1");
        }
        if (service.type.equals("wireguard")) {
            try {
                // Clamping clears the low three bits of byte 0 and sets the top two bits of byte
                // 31 to 01. For example, byte 0 0xFF becomes 0xF8, and byte 31 0x05 becomes 0x45.
                byte[] privateBytes = new byte[32];
                new SecureRandom().nextBytes(privateBytes);
                // Curve25519 clamping
                privateBytes[0] &= (byte) 248;
                privateBytes[31] &= (byte) 127;
                privateBytes[31] |= (byte) 64;
                KeyPair keyPair = new KeyPair(new Key(privateBytes));
                // Both halves of the new pair are stored, replacing the pair from any earlier
                // connect. If KeyFormatException is thrown, the request still goes out without
                // PUBLIC_KEY.
                Preferences.putString2("app_private_key", keyPair.privateKey.toBase64());
                Preferences.putString2("app_public_key", keyPair.publicKey.toBase64());
                data.put(RequestParams.PUBLIC_KEY, keyPair.publicKey.toBase64());
            } catch (KeyFormatException e) {
                AppLogger.logException(e);
            }
        }
        // These stored values are sent even when empty.
        data.put(RequestParams.CAPTCHA_RESULT, Preferences.getString2("captcha_result"));
        data.put(RequestParams.INTEGRITY_TOKEN, Preferences.getString2("google_integrity_token"));
        data.put(RequestParams.INTEGRITY_ERROR, Preferences.getString2("google_integrity_error"));
        // Retry count 0 and an empty id make makeConfigRequest create and store a fresh request
        // id.
        makeConfigRequest(action, 0, data, "");
    }

    /** Sends the password typed at sign-up for a strength check; ApiCallback reads the reply. */
    public final void runPasswordCheck(String action, Map<String, String> passwordData) {
        // Null data removes the action and sends nothing. Caller data is merged last, after the
        // device fields.
        if (passwordData == null) {
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.PASSWORD_CHECK);
        data.putAll(buildBaseParams());
        addDeviceParams(data);
        data.putAll(passwordData);
        // Handler code 2 handles the reply, and ApiResponseHandler with code 10 handles transport
        // errors.
        ApiCallback callback = new ApiCallback(this, action, data, 2);
        new NetRequests(context).request(data, callback, new ApiResponseHandler(this, action, 10),
                RequestParams.PASSWORD_CHECK);
    }

    /** Sign-out: the caller has emptied the session; nothing is sent to the server. */
    public final void logout(String action) {
        // Only the local sid is emptied. License data and the VIP flag stay stored.
        Preferences.putString2("sid", "");
        AppClass.instance.apiQueue.removeAction(action);
    }

    /**
     * Also used for success: an empty error means no "error" extra. Extras are added after the
     * error, so a bundle holding "error" replaces it. Unlike broadcastLoginResult, no package is
     * set on the intent.
     */
    public final void broadcastError(String actionResult, Bundle extras, final String error) {
        AppLogger.logMessage("broadcastError: " + actionResult + " " + error);
        Intent intent = new Intent(actionResult);
        if (!error.isEmpty()) {
            intent.putExtra("error", error);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    /**
     * The package is set, so only this app's receivers get login_result. An empty error adds no
     * extra.
     */
    public final void broadcastLoginResult(String error) {
        Intent intent = new Intent("login_result");
        intent.setPackage(context.getPackageName());
        if (!error.isEmpty()) {
            intent.putExtra("error", error);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Null or empty input removes the action and sends nothing. No session id is added here, so
     * any needed identity must come in data.
     */
    public final void changePassword(String action, Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            AppLogger.logMessage("password data is null");
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        Map<String, String> requestBody = new LinkedHashMap<>();

        requestBody.put(RequestParams.ACTION, RequestParams.ACTION_CHANGE_PASSWORD);
        requestBody.put(RequestParams.DEVICE_ID, new DeviceIdProvider().getDeviceId(context));
        requestBody.putAll(buildBaseParams());

        requestBody.putAll(data);
        new NetRequests(context).request(requestBody, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppClass.instance.apiQueue.removeAction(action);
                JSONObject reply = NetRequests.parseJson(response);

                // MAINTENANCE starts the maintenance flow here, but error is still read below, so
                // the result broadcast carries "MAINTENANCE".
                if (reply.has(RequestParams.ERROR)) {
                    if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                        onMaintenance();
                    }
                }
                clearSessionIfInvalid(reply.optJSONObject(RequestParams.ACTION_CHANGE_PASSWORD));
                String error = reply.optString("error");
                broadcastError("action_change_password_result", null, error);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppClass.instance.apiQueue.removeAction(action);
                String errorLog = getFormattedErrorLog(error, RequestParams.ACTION_CHANGE_PASSWORD);
                AppLogger.logMessage(errorLog);
                broadcastError("action_change_password_result", null, "FAILED");
            }
        }, RequestParams.ACTION_CHANGE_PASSWORD);
    }

    /**
     * The intent has only an action name, with no package or extras.
     */
    public final void broadcastAction(final String intentAction) {
        Intent intent = new Intent(intentAction);
        context.sendBroadcast(intent);
    }

    /**
     * When a deletion is already running, the in-progress broadcast is sent again instead of a
     * second request.
     */
    public final void deleteAccount(String action, Map<String, String> deleteAccountData) {
        if (deleteAccountInProgress) {
            broadcastAction("delete_account_in_progress");
            return;
        }
        if (deleteAccountData == null) {
            AppLogger.logMessage("deleteAccountData is null");
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_DELETE_ACCOUNT);
        long timeStamp = currentTimeSeconds();
        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(timeStamp));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(timeStamp));
        addDeviceParams(data);
        addSessionId(data);
        data.putAll(deleteAccountData);
        deleteAccountInProgress = true;
        broadcastAction("delete_account_in_progress");
        new NetRequests(context).request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject reply = NetRequests.parseJson(response);
                        // On MAINTENANCE no delete_account_finished is sent. The queue entry and
                        // flag are still cleared after the branches.
                        if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                            onMaintenance();
                        } else {
                            JSONObject deleteAccountReply = reply.optJSONObject(RequestParams.ACTION_DELETE_ACCOUNT);
                            clearSessionIfInvalid(deleteAccountReply);
                            // A top-level error wins. Then a missing section or RESULT gives
                            // DELETE_ACCOUNTRESULTDATA_ERROR. Only RESULT 0 clears the session,
                            // the license and the VIP flag locally and reports an empty error.
                            if (reply.has(RequestParams.ERROR)) {
                                broadcastError("delete_account_finished", null, reply.optString(RequestParams.ERROR));
                            } else if (deleteAccountReply == null || !deleteAccountReply.has(RequestParams.RESULT)) {
                                broadcastError("delete_account_finished", null, "DELETE_ACCOUNTRESULTDATA_ERROR");
                            } else if (deleteAccountReply.optInt(RequestParams.RESULT) == 0) {
                                Preferences.putString2("sid", "");
                                Preferences.putString2("license_data", "");
                                Preferences.putString2("license_signature", "");
                                Preferences.putBoolean2("is_vip_profile", false);
                                broadcastError("delete_account_finished", null, "");
                            } else {
                                // failed to delete account
                                broadcastError("delete_account_finished", null, "DELETE_ACCOUNTRESULT_ERROR");
                            }
                        }
                        AppClass.instance.apiQueue.removeAction(action);
                        deleteAccountInProgress = false;
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppClass.instance.apiQueue.removeAction(action);
                        String errorLog = getFormattedErrorLog(error, RequestParams.ACTION_DELETE_ACCOUNT);
                        AppLogger.logMessage(errorLog);
                        deleteAccountInProgress = false;
                        broadcastError("delete_account_finished", null, "FAILED");
                    }
                }, RequestParams.ACTION_REGISTER
        );
    }

    /**
     * Runs only for a user with no session who is not VIP and has Play services. Every other case
     * just removes the action.
     */
    public final void getActiveGoogleSubscription(final String action) {
        if (!(Preferences.hasSid() || Preferences.isVipProfile()) &&
                AppProvidersUtil.isGooglePlayServicesAvailable()) {
            if (subscriptionCheckInProgress) {
                AppLogger.logMessage("getActiveGoogleSubscription: in progress");
                AppClass.instance.apiQueue.removeAction(action);
                return;
            }
            subscriptionCheckInProgress = true;
            // The old token is cleared before the query, so nothing stale remains if the listener
            // finds no subscription.
            Preferences.putString2("google_active_subscription_token", "");
            // The listener is assigned to the field inside the call, so the WeakReference target
            // stays reachable until the query answers.
            BillingController.getInstance(context).queryPurchases(new WeakReference<>(purchaseListListener = new SubscriptionListListener(this, action)));
        } else {
            AppLogger.logMessage(tag + String.format(" getActiveGoogleSubscription: user is signed: %b, vip: %b, google services available: %b",
                    Preferences.hasSid(), Preferences.isVipProfile(), AppProvidersUtil.isGooglePlayServicesAvailable()));
            AppClass.instance.apiQueue.removeAction(action);
        }
    }

    /**
     * Guarded by the static flag. license_check_time is set to 0 before the check starts, so until
     * a result is stored, syncServerUpdates sees the last check as more than an hour old.
     */
    public final void runLicenseCheck(final String action) {
        if (licenseCheckInProgress) {
            return;
        }
        licenseCheckInProgress = true;
        Preferences.putLong2(0L, "license_check_time");
        if (AppClass.licensingUtil == null) {
            // LicensingUtil is created lazily and kept in a static field of AppClass. checkLicense
            // shares it.
            AppClass.licensingUtil = new LicensingUtil(AppClass.instance);
        }
        AppClass.licensingUtil.checkLicense(new LicenseActionCallback(this, action));
    }

    /**
     * Clears the flag and the queue entry itself. Unlike broadcastError, it always adds the error
     * extra, even when it is empty, for example after a reply without the agreement section.
     */
    public final void broadcastUserAgreementError(final String action, final String intentError) {
        userAgreementInProgress = false;
        AppClass.instance.apiQueue.removeAction(action);
        context.sendBroadcast(new Intent("user_agreement_update_finished")
                .setPackage(context.getPackageName())
                .putExtra("error", intentError));
    }

    public final void updateUserAgreement(String action) {
        // Only the action is sent: no device fields, session or request key.
        Map<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_USER_AGREEMENT);
        userAgreementInProgress = true;
        context.sendBroadcast(new Intent("user_agreement_update_in_progress"));
        new NetRequests(context).request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject reply = NetRequests.parseJson(response);
                        String error = "";
                        if (reply.has(RequestParams.ERROR)) {
                            if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                                onMaintenance();
                            } else {
                                error = reply.optString(RequestParams.ERROR);
                            }
                        }
                        // A reply counts as success only when there is no error and the agreement
                        // section is present. MAINTENANCE leaves error empty, but it still reaches
                        // the error broadcast unless the section is present.
                        if (error.isEmpty() && reply.has(RequestParams.ACTION_USER_AGREEMENT)) {
                            // Stores the agreement; ApiResponseHandler reports the end.
                            new ApiResponseHandler(ApiComms.this, action, 0).onResponse(response);
                            return;
                        }
                        broadcastUserAgreementError(action, error);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppLogger.logMessage(getFormattedErrorLog(error, RequestParams.ACTION_USER_AGREEMENT));
                        broadcastUserAgreementError(action, "FAILED");
                    }
                }, RequestParams.ACTION_USER_AGREEMENT
        );
    }

    public final void updateVpnNetworkIp() {

        if (!lastVpnNetworkIp.isEmpty()) {
            if (lastVpnNetworkIp.equals(Preferences.getString2("vpn_network_ip"))) {
                return;
            }
            lastVpnNetworkIp = Preferences.getString2("vpn_network_ip");
        }
        if (Preferences.getString2("external_ip").length() > 3) {
            return;
        }

        lastVpnNetworkIp = Preferences.getString2("vpn_network_ip");
        if (lastVpnNetworkIp.isEmpty()) {
            return;
        }
        Map<String, String> data = new LinkedHashMap<>();
        // The request is tagged with the status name plus the VPN IP. One ExternalIpListener class
        // handles both the reply and the error.
        data.put(RequestParams.ACTION, RequestParams.STATUS);
        NetRequests netRequests = new NetRequests(context);

        netRequests.request(data, new ExternalIpListener(this), new ExternalIpListener(this),
                Statics.makeName(RequestParams.STATUS) + Preferences.getString2("vpn_network_ip"));
    }

    /**
     * Guarded by the static flag. Building GoogleIntegrityUtil with the stored nonce starts the
     * check, and its result goes to ConnectIntegrityListener.
     */
    public final void checkGoogleIntegrity(final String action) {
        if (integrityCheckInProgress) {
            return;
        }
        integrityCheckInProgress = true;
        String nonce = Preferences.getString2("google_integrity_nonce");
        new GoogleIntegrityUtil(context, nonce, new ConnectIntegrityListener(this, action));
    }

    /**
     * Without Play services it only logs. It otherwise mirrors runLicenseCheck but uses the
     * instance flag and LicenseCheckCallback, which takes no queue action.
     */
    public final void checkLicense() {
        if (!AppProvidersUtil.isGooglePlayServicesAvailable()) {
            AppLogger.logMessage("Google services not available. License check");
            return;
        }

        if (licenseCheckRunning) {
            AppLogger.logMessage("License check in progress");
            return;
        }

        licenseCheckRunning = true;
        Preferences.putLong2(0L, "license_check_time");
        AppLogger.logMessage("license check");
        if (AppClass.licensingUtil == null) {
            AppClass.licensingUtil = new LicensingUtil(AppClass.instance);
        }
        AppClass.licensingUtil.checkLicense(new LicenseCheckCallback(this));
    }

    /**
     * Combines several updates into one request with indexed action keys. For example, init,
     * services and DNS become ACTION[0], ACTION[1] and ACTION[2]. List blocks are added only when
     * init is in this batch or tsv1 is non-zero. Each list has a five-minute throttle (300000 ms),
     * and its timestamp is stored when the request is sent, so a failed fetch still waits the full
     * interval.
     */
    public final void syncServerUpdates(String action) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        StringBuilder requestUrlBuilder = new StringBuilder();
        int requestBlockCount = 0;

        // True when privacy is accepted, tsv1 is 0, and either the last license check is over an
        // hour old (3600000 ms) or there is no license and the stored error is 201.
        boolean needUpdateStartUpData = Preferences.isPrivacyAccepted() &&
                (Preferences.getLong2("tsv1") == 0) &&
                ((System.currentTimeMillis() - Preferences.getLong2("license_check_time") > 60 * 60 * 1000) ||
                        (!Preferences.hasLicense()
                                && Preferences.getInt2("license_check_error") == 201));

        if (needUpdateStartUpData) {
            checkLicense();
        }

        // A set login_retry_time that has passed triggers another license check. A second
        // checkLicense call in the same sync only logs, because of licenseCheckRunning.
        boolean checkLicenseLogin = Preferences.getLong2("login_retry_time") != 0 && Preferences.getLong2("login_retry_time") < System.currentTimeMillis();
        if (checkLicenseLogin && !Preferences.needsLicenseLogin()) {
            checkLicense();
        }

        if (Preferences.isPrivacyAccepted() && !wireguardPreconfigDone && (Preferences.getLong2("tsv1") == 0)) {
            data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                    RequestParams.ACTION_INIT);
            // Init also carries INIT_OPTION and license data. Those are plain keys, so they are
            // not indexed.
            data.put(RequestParams.INIT_OPTION, RequestParams.INIT_OPTION_VALUE);
            addLicenseData(data);
            requestBlockCount++;
            wireguardPreconfigDone = true;
        }

        if (requestBlockCount > 0 || Preferences.getLong2("tsv1") > 0) {

            if (System.currentTimeMillis() - Preferences.getLong2("last_services_update") > 5 * 60 * 1000 &&
                    !servicesUpdateInProgress) {
                data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                        RequestParams.ACTION_SERVICES);
                requestUrlBuilder.append(RequestParams.ACTION_SERVICES);

                requestBlockCount++;
                Preferences.putLong2(System.currentTimeMillis(), "last_services_update");
                servicesUpdateInProgress = true;
                broadcastAction("services_list_update_in_progress");
            }

            if (System.currentTimeMillis() - Preferences.getLong2("last_dns_update") > 5 * 60 * 1000 &&
                    !dnsUpdateInProgress) {
                data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                        RequestParams.ACTION_DNS);
                requestUrlBuilder.append(RequestParams.ACTION_DNS);

                requestBlockCount++;
                Preferences.putLong2(System.currentTimeMillis(), "last_dns_update");
                dnsUpdateInProgress = true;
                broadcastAction("dns_list_update_in_progress");
            }

            if (System.currentTimeMillis() - Preferences.getLong2("last_region_update") > 5 * 60 * 1000 &&
                    !regionsUpdateInProgress) {
                data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                        RequestParams.ACTION_REGIONS);
                requestUrlBuilder.append(RequestParams.ACTION_REGIONS);

                requestBlockCount++;
                Preferences.putLong2(System.currentTimeMillis(), "last_region_update");
                regionsUpdateInProgress = true;
                broadcastAction("regions_list_update_in_progress");
            }

            if (System.currentTimeMillis() - Preferences.getLong2("last_app_info_update") > 5 * 60 * 1000 &&
                    !appInfoUpdateInProgress) {
                data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                        RequestParams.ACTION_APP_INFO);
                requestUrlBuilder.append(RequestParams.ACTION_APP_INFO);

                requestBlockCount++;
                Preferences.putLong2(System.currentTimeMillis(), "last_app_info_update");
                appInfoUpdateInProgress = true;
                broadcastAction("app_info_update_in_progress");
            }

            // Needs a stored subscription token, no pending license login, no VIP, and more than
            // five minutes since last_purchase_status_check.
            boolean checkSubscriptionRequired = !Preferences.getString2("google_active_subscription_token").isEmpty() && !Preferences.needsLicenseLogin() && !Preferences.isVipProfile() &&
                    System.currentTimeMillis() - Preferences.getLong2("last_purchase_status_check") > 5 * 60 * 1000;
            if (checkSubscriptionRequired && !purchaseStatusCheckInProgress) {
                // This block comes last, so it leaves requestBlockCount unchanged and no index is
                // reused.
                data.put(RequestParams.ACTION + "[" + requestBlockCount + "]",
                        RequestParams.ACTION_PURCHASE_STATUS);
                data.put(RequestParams.SUBSCRIPTION_TOKEN, Preferences.getString2("google_active_subscription_token"));
                requestUrlBuilder.append(RequestParams.ACTION_PURCHASE_STATUS);

                Preferences.putLong2(System.currentTimeMillis(), "last_google_purchase_check");
                purchaseStatusCheckInProgress = true;
                broadcastAction("google_purchase_status_check_in_progress");
            }

        }

        // With no blocks nothing is sent, but any license checks started above keep running.
        if (data.size() == 0) {
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }

        // A silent Play purchase query runs at most every six hours (21600000 ms), measured from
        // last_google_purchase_check, and only without a session or VIP status.
        boolean checkGooglePurchases = !Preferences.needsLicenseLogin() &&
                !Preferences.isVipProfile() &&
                (System.currentTimeMillis() - Preferences.getLong2("last_google_purchase_check") > 6L * 60 * 60 * 1000);
        if (checkGooglePurchases) {
            if (purchasesCheckInProgress) {
                AppLogger.logMessage("Purchases check in progress");
            } else if (!(Preferences.hasSid() || Preferences.isVipProfile()) &&
                    AppProvidersUtil.isGooglePlayServicesAvailable()) {
                if (purchasesCheckInProgress) {
                    AppLogger.logMessage("silentPurchasesCheck: in progress");
                } else {
                    purchasesCheckInProgress = true;
                    Preferences.putString2("google_active_subscription_token", "");
                    BillingController.getInstance(context).queryPurchases(new WeakReference<>(purchaseListListener = new UpdatePurchaseListListener(this)));
                }
            } else {
                AppLogger.logMessage(tag + String.format(" getActiveGoogleSubscription: user is signed: %b, vip: %b, google services available: %b",
                        Preferences.hasSid(), Preferences.isVipProfile(), AppProvidersUtil.isGooglePlayServicesAvailable()));
            }
        }
        // The shared fields are added only once the request is known to have blocks. The key and
        // time are computed here rather than when the blocks were chosen.
        addDeviceParams(data);
        addAppData(data);
        long timestamp = currentTimeSeconds();
        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(timestamp));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(timestamp));

        // add sid from preference if not empty
        addSessionId(data);

        // The joined block names serve as the Volley tag and are added to the error log.
        String finalRequestUrl = requestUrlBuilder.toString();
        NetRequests netRequests = new NetRequests(context);
        netRequests.request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stores the sections (init, services, DNS, regions, app info, purchase).
                        new ApiCallback(ApiComms.this, action, data, 1).onResponse(response);
                        AppClass.instance.apiQueue.removeAction(action);

                        JSONObject responseJSON = NetRequests.parseJson(response);

                        // containsValue looks at the field values, so each busy flag is cleared
                        // only when its block went into this batch.
                        if (data.containsValue(RequestParams.ACTION_DNS)) {
                            dnsUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_SERVICES)) {
                            servicesUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_REGIONS)) {
                            regionsUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_APP_INFO)) {
                            appInfoUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_PURCHASE_STATUS)) {
                            purchaseStatusCheckInProgress = false;
                        }
                        // This broadcast never carries an error. server_update_result below does.
                        broadcastError("update_server_request_result", null, "");

                        JSONObject status = responseJSON.optJSONObject(RequestParams.STATUS);
                        clearSessionIfInvalid(status);
                        String error = "";
                        if (responseJSON.has(RequestParams.ERROR)) {
                            if (responseJSON.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                                onMaintenance();
                            } else {
                                error = responseJSON.optString(RequestParams.ERROR);
                            }
                        }

                        // All four finished broadcasts go out whichever blocks were requested, so
                        // each receiver re-reads its own stored data.
                        broadcastError("services_list_update_finished", null, "");
                        broadcastError("dns_list_update_finished", null, "");
                        broadcastError("regions_list_update_finished", null, "");
                        broadcastError("app_info_update_finished", null, "");
                        broadcastError("server_update_result", null, error);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AppClass.instance.apiQueue.removeAction(action);

                        String errorLog = getFormattedErrorLog(error, "update");
                        AppLogger.logMessage(errorLog + " " + finalRequestUrl);

                        if (data.containsValue(RequestParams.ACTION_DNS)) {
                            dnsUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_SERVICES)) {
                            servicesUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_REGIONS)) {
                            regionsUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_APP_INFO)) {
                            appInfoUpdateInProgress = false;
                        }
                        if (data.containsValue(RequestParams.ACTION_PURCHASE_STATUS)) {
                            purchaseStatusCheckInProgress = false;
                        }
                        // Clearing the flag lets the next sync send init again, and receivers
                        // learn of the failure.
                        if (data.containsValue(RequestParams.ACTION_INIT)) {
                            wireguardPreconfigDone = false;
                            broadcastAction("init_info_update_error");
                        }
                        broadcastError("services_list_update_finished", null, "FAILED");
                        broadcastError("dns_list_update_finished", null, "FAILED");
                        broadcastError("regions_list_update_finished", null, "FAILED");
                        broadcastError("app_info_update_finished", null, "FAILED");
                    }
                },
                finalRequestUrl
        );
    }

    /**
     * The orientation field is "p" for portrait and "l" for anything else, including an undefined
     * orientation. The request goes through the shared NetRequests with retries.
     */
    public final void getLocalAdsInfo(AdResponseListener listener) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_LOCAL_ADS);
        addDeviceParams(data);
        addSessionId(data);
        data.putAll(buildBaseParams());
        data.put(RequestParams.ORIENTATION, deviceInfo.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "p" : "l");
        new ActionRequestWithRetry(netRequests, data, new LocalAdsReplyListener(this, listener), RequestParams.ACTION_LOCAL_ADS)
                .sendWithRetry();
    }

    /**
     * Uses the encoded controlData(4, time) as the request key, like sendActionRequest. Stats are
     * merged last and can override any field.
     */
    public final LinkedHashMap<String, String> buildReportParams(Map<String, String> stats) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_CONNECTION_REPORT);
        long time = currentTimeSeconds();
        data.put(RequestParams.REQUEST_TIME, String.valueOf(time));
        data.put(RequestParams.REQUEST_KEY, Statics.encode(RQControll.controlData(4, time)));
        addDeviceParams(data);
        addSessionId(data);
        data.putAll(stats);
        return data;
    }

    public final void sendConnectionStatusReport(String action, Map<String, String> stats) {
        if (connectionStatusInProgress) {
            return;
        }
        if (stats == null) {
            AppLogger.logMessage("Connection status report data is null. " + Preferences.describeActiveVpn());
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        LinkedHashMap<String, String> data = buildReportParams(stats);

        AppLogger.logMessage("sendConnectionStatusReport: " + data);
        // A report whose RESULT is "0" is dropped without sending, and its action is removed.
        if (data.containsKey(RequestParams.RESULT)) {
            String statusValue = data.get(RequestParams.RESULT);
            if (statusValue.equals("0")) {
                AppClass.instance.apiQueue.removeAction(action);
                return;
            }
        }

        connectionStatusInProgress = true;
        // The map is rebuilt, so the sent request has a fresh timestamp and key.
        data = buildReportParams(stats);
        new ActionRequestWithRetry(netRequests, data, new StatusReportReplyListener(this, action), RequestParams.ACTION_CONNECTION_REPORT)
                .sendWithRetry();
    }

    public final void login(String action, Map<String, String> loginData) {
        if (loginInProgress) {
            return;
        }
        if (loginData == null) {
            // With no data, one of three stored license error codes schedules a retry in five
            // minutes (300000 ms) through login_retry_time, which syncServerUpdates checks.
            // Missing stored license fields end the action. Otherwise the stored license is used.
            if (Preferences.getInt2("license_check_error") == 291 ||
                    Preferences.getInt2("license_check_error") == 4 ||
                    Preferences.getInt2("license_check_error") == 9955) {
                // license result error, retry login later
                Preferences.putLong2(System.currentTimeMillis() + 5 * 60 * 1000, "login_retry_time");
                AppLogger.logMessage("licensig error, retry login. " + Preferences.getInt2("license_check_error"));
                Preferences.getInt2("license_check_error");
                AppClass.instance.apiQueue.removeAction(action);
                return;
            } else if (Preferences.getString2("license_data").isEmpty() || Preferences.getString2("license_signature").isEmpty()) {
                AppLogger.logMessage("Login data is null");
                AppClass.instance.apiQueue.removeAction(action);
                return;
            } else {
                loginData = new LinkedHashMap<>();
                loginData.put(RequestParams.LICENSE_DATA, Preferences.getString2("license_data"));
                loginData.put(RequestParams.LICENSE_SIGNATURE, Preferences.getString2("license_signature"));
            }
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_LOGIN);
        long time = currentTimeSeconds();
        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(time));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(time));
        addDeviceParams(data);
        data.putAll(loginData);
        loginInProgress = true;

        // A request without a "username" key counts as a license-based (trial) login.
        final boolean isTrialLicense = !data.containsKey("username");
        // Clearing the retry time stops syncServerUpdates from triggering another license check
        // while this login runs.
        Preferences.putLong2(0L, "login_retry_time");
        new NetRequests(context).request(data, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        loginInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        JSONObject reply = NetRequests.parseJson(response);
                        JSONObject loginReply = reply.optJSONObject(RequestParams.DATA);

                        // RESULT from the data section is stored as login_error. A missing section
                        // or field stores 0.
                        if (loginReply != null && loginReply.has(RequestParams.RESULT)) {
                            Preferences.putInt2(loginReply.optInt(RequestParams.RESULT), "login_error");
                        } else {
                            Preferences.putInt2(0, "login_error");
                        }
                        // A session id in the reply is saved with the VIP flag, otherwise the sid
                        // is emptied. For an account login, a SESSION_STATUS of 0 in the same
                        // section clears the sid just saved.
                        if (loginReply != null && loginReply.has(RequestParams.SESSION_ID)) {
                            Preferences.putString2("sid", loginReply.optString(RequestParams.SESSION_ID));
                            Preferences.putBoolean2("is_vip_profile", loginReply.optBoolean("vip_profile", false));
                            if (!isTrialLicense) {
                                clearSessionIfInvalid(loginReply);
                            }
                        } else {
                            Preferences.putString2("sid", "");
                        }

                        // On MAINTENANCE no login_result is broadcast; only the maintenance flow
                        // runs.
                        if (reply.has(RequestParams.ERROR)) {
                            if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                                onMaintenance();
                            } else {
                                broadcastLoginResult(reply.optString(RequestParams.ERROR));
                            }
                        } else {
                            broadcastLoginResult("");
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loginInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        String errorLog = getFormattedErrorLog(error, action);
                        AppLogger.logMessage(errorLog);
                        broadcastLoginResult("FAILED");
                    }
                }, "login"
        );
    }

    /**
     * Like login, but the session id is added before the device fields. Caller data is merged
     * last.
     */
    public final void register(String action, Map<String, String> registerData) {
        if (registerInProgress) {
            return;
        }
        if (registerData == null) {
            AppLogger.logMessage("Register data is null");
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_REGISTER);
        long time = currentTimeSeconds();
        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(time));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(time));
        // add sid from preference if not empty
        addSessionId(data);
        addDeviceParams(data);

        data.putAll(registerData);
        registerInProgress = true;
        new NetRequests(context).request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        registerInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        String error = "";
                        JSONObject reply = NetRequests.parseJson(response);
                        JSONObject status = reply.optJSONObject(RequestParams.STATUS);
                        clearSessionIfInvalid(status);
                        // A top-level error wins, and MAINTENANCE leaves error empty. Otherwise a
                        // data section without RESULT gives REGISTER_RESULT_DATA_ERROR and a
                        // non-zero RESULT gives REGISTER_RESULT_ERROR. A reply with neither error
                        // nor data reports success.
                        if (reply.has(RequestParams.ERROR)) {
                            if (reply.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                                onMaintenance();
                            } else {
                                error = reply.optString(RequestParams.ERROR);
                            }
                        } else if (reply.optJSONObject(RequestParams.DATA) != null) {
                            JSONObject registerReply = reply.optJSONObject(RequestParams.DATA);
                            // A session id is saved even when RESULT then reports an error.
                            if (registerReply.has(RequestParams.SESSION_ID)) {
                                // set sid
                                Preferences.putString2("sid", registerReply.optString(RequestParams.SESSION_ID));
                                Preferences.putBoolean2("is_vip_profile", registerReply.optBoolean("vip_profile", false));
                            }
                            if (!registerReply.has(RequestParams.RESULT)) {
                                error = "REGISTER_RESULT_DATA_ERROR";
                            } else if (registerReply.optInt(RequestParams.RESULT) != 0) {
                                error = "REGISTER_RESULT_ERROR";
                            }
                        }
                        // license_check_error is reset on every reply, whether it succeeded or
                        // not.
                        Preferences.putInt2(0, "license_check_error");
                        broadcastError("register_result", null, error);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        registerInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        String errorLog = getFormattedErrorLog(error, action);
                        AppLogger.logMessage(errorLog);
                        broadcastError("register_result", null, "FAILED");
                    }
                }, RequestParams.ACTION_REGISTER
        );
    }

    /**
     * Sends caller data with device fields and session. The reply goes to ApiResponseHandler with
     * code 7, and errors with code 8, after the flag and queue entry are cleared.
     */
    public final void sendLoginInfo(String action, Map<String, String> loginInfoData) {
        if (loginInfoInProgress) {
            return;
        }
        if (loginInfoData == null) {
            AppLogger.logMessage("login info data is null");
            AppClass.instance.apiQueue.removeAction(action);
            return;
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_LOGIN_INFO);
        long time = currentTimeSeconds();
        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(time));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(time));
        addDeviceParams(data);
        addSessionId(data);
        data.putAll(loginInfoData);
        loginInfoInProgress = true;
        new NetRequests(context).request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loginInfoInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        new ApiResponseHandler(ApiComms.this, action, 7).onResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loginInfoInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        String errorLog = getFormattedErrorLog(error, action);
                        AppLogger.logMessage(errorLog);
                        new ApiResponseHandler(ApiComms.this, action, 8).onErrorResponse(error);
                    }
                }, RequestParams.ACTION_REGISTER
        );
    }

    /**
     * No session or license is sent. A call made while a fetch is running returns without removing
     * its action.
     */
    public final void fetchAdConfig(String action) {
        if (adConfigInProgress) {
            return;
        }
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(RequestParams.ACTION, RequestParams.ACTION_AD_CONFIG);

        long time = currentTimeSeconds();

        data.put(RequestParams.REQUEST_KEY, RQControll.requestKey(time));
        data.put(RequestParams.REQUEST_TIME, String.valueOf(time));

        addDeviceParams(data);
        adConfigInProgress = true;
        new NetRequests(context).request(data, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppClass.instance.apiQueue.removeAction(action);
                        JSONObject adData = NetRequests.parseJson(response)
                                .optJSONObject(RequestParams.ACTION_AD_CONFIG);
                        // Four prefixes each get the same six values. A missing key stores "" or
                        // false. Without the section, the stored settings stay as they were.
                        if (adData != null) {
                            // save data to preference
                            Preferences.putString2("fb_show_on_times", adData.optString("fb_show_on_times"));
                            Preferences.putString2("fb_fail_wait_time", adData.optString("fb_fail_wait_time"));
                            Preferences.putBoolean2("fb_banner", adData.optBoolean("fb_banner"));
                            Preferences.putBoolean2("fb_interstitial", adData.optBoolean("fb_interstitial"));
                            Preferences.putBoolean2("fb_rewarded", adData.optBoolean("fb_rewarded"));
                            Preferences.putBoolean2("fb_enable", adData.optBoolean("fb_enable"));

                            Preferences.putString2("ma_show_on_times", adData.optString("ma_show_on_times"));
                            Preferences.putString2("ma_fail_wait_time", adData.optString("ma_fail_wait_time"));
                            Preferences.putBoolean2("ma_banner", adData.optBoolean("ma_banner"));
                            Preferences.putBoolean2("ma_interstitial", adData.optBoolean("ma_interstitial"));
                            Preferences.putBoolean2("ma_rewarded", adData.optBoolean("ma_rewarded"));
                            Preferences.putBoolean2("ma_enable", adData.optBoolean("ma_enable"));

                            Preferences.putString2("gl_show_on_times", adData.optString("gl_show_on_times"));
                            Preferences.putString2("gl_fail_wait_time", adData.optString("gl_fail_wait_time"));
                            Preferences.putBoolean2("gl_banner", adData.optBoolean("gl_banner"));
                            Preferences.putBoolean2("gl_interstitial", adData.optBoolean("gl_interstitial"));
                            Preferences.putBoolean2("gl_rewarded", adData.optBoolean("gl_rewarded"));
                            Preferences.putBoolean2("gl_enable", adData.optBoolean("gl_enable"));

                            Preferences.putString2("ya_show_on_times", adData.optString("ya_show_on_times"));
                            Preferences.putString2("ya_fail_wait_time", adData.optString("ya_fail_wait_time"));
                            Preferences.putBoolean2("ya_banner", adData.optBoolean("ya_banner"));
                            Preferences.putBoolean2("ya_interstitial", adData.optBoolean("ya_interstitial"));
                            Preferences.putBoolean2("ya_rewarded", adData.optBoolean("ya_rewarded"));
                            Preferences.putBoolean2("ya_enable", adData.optBoolean("ya_enable"));
                        }
                        adConfigInProgress = false;
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        adConfigInProgress = false;
                        AppClass.instance.apiQueue.removeAction(action);
                        String errorLog = getFormattedErrorLog(error, RequestParams.ACTION_AD_CONFIG);
                        AppLogger.logMessage(errorLog);
                    }
                }, RequestParams.ACTION_AD_CONFIG
        );

    }

    /**
     * Receives the outcome of a configuration download: onConfigReceived on success, onConfigError
     * with the server or transport error text.
     */
    public interface OnConfigReceivedListener {
        void onConfigReceived();

        void onConfigError(String error);
    }

    public class ApiActions {
    }

}
