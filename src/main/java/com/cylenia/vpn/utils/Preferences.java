/*
 * Static helpers over one SharedPreferences file named after the package, opened through
 * AppClass.instance on every call. Getters return false, 0 or an empty string for missing keys.
 * Setters use apply, so the in-memory value changes at once and the disk write happens later. The
 * three service lookups parse the JSON array in "services_list" and treat unparseable text as an
 * empty array. They differ in the argument given to AvailableServiceFilter and
 * AvailableServiceFactory and in their fallback result.
 */
package com.cylenia.vpn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.vpn.ovpn.ApiOpenVpnConfig;
import com.cylenia.vpn.vpn.sstp.ApiSstpConfig;
import com.cylenia.vpn.vpn.wg.ApiWireguardConfig;

import java.util.Optional;
import java.util.stream.IntStream;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Preferences {

    public class Actions {
    }

    /**
     * Clears all three stored VPN configs and sets the connection start time back to 0.
     */
    public static void resetConfigs() {
        putString2("wg_config", "");
        putString2("ovpn_config", "");
        putString2("sstp_config", "");
        putLong2(0L, "vpn_connection_start_time");
    }

    /**
     * Splits on commas and trims each part. An empty part is skipped before trimming, so "a, b,,c"
     * gives [a, b, c], while a part of only spaces is kept as an empty string. An empty csv yields
     * an empty list, and csv must not be null.
     */
    public static ArrayList splitList(String csv) {
        ArrayList list = new ArrayList();
        String[] arr = csv.split(",");

        if (arr.length > 0) {
            for (String item : arr) {
                if (!item.isEmpty()) {
                    list.add(item.trim());
                }
            }
        }

        return list;
    }

    public static boolean getBoolean2(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static boolean getBooleanOr(String key, boolean back) {
        return getPrefs().getBoolean(key, back);
    }

    /**
     * Returns the first entry accepted with argument 0. When there is none, it returns the
     * selected service with its id overwritten to -2, so id -2 shows the result came from this
     * fallback.
     */
    public static AvailableService getPendingService() {
        String data = getString2("services_list");
        JSONArray array;

        try {
            array = new JSONArray(data);
        } catch (JSONException err) {
            array = new JSONArray();
        }

        Optional opt = IntStream.range(0, array.length())
                .filter(new AvailableServiceFilter(array, 0))
                .mapToObj(new AvailableServiceFactory(array, 0))
                .findFirst();

        AvailableService existing = getSelectedService();
        existing.id = -2;

        return (AvailableService) opt.orElse(existing);
    }

    /**
     * Returns the first entry accepted with argument 2. Otherwise it builds a service from the
     * array's first element, or from an empty JSONObject when the array is empty or unparseable.
     */
    public static AvailableService getSelectedService() {
        String data = getString2("services_list");
        JSONArray array;

        try {
            array = new JSONArray(data);
        } catch (JSONException err) {
            array = new JSONArray();
        }

        Optional opt = IntStream.range(0, array.length())
                .filter(new AvailableServiceFilter(array, 2))
                .mapToObj(new AvailableServiceFactory(array, 2))
                .findFirst();

        JSONObject obj = array.length() > 0 ? array.optJSONObject(0) : new JSONObject();

        return (AvailableService) opt.orElse(new AvailableService(obj));
    }

    /**
     * Works like getPendingService, but with argument 1 and id -1 on the fallback result.
     */
    public static AvailableService getFallbackService() {
        String data = getString2("services_list");
        JSONArray array;

        try {
            array = new JSONArray(data);
        } catch (JSONException err) {
            array = new JSONArray();
        }

        Optional opt = IntStream.range(0, array.length())
                .filter(new AvailableServiceFilter(array, 1))
                .mapToObj(new AvailableServiceFactory(array, 1))
                .findFirst();

        AvailableService existing = getSelectedService();
        existing.id = -1;

        return (AvailableService) opt.orElse(existing);
    }

    public static ArrayList getExcludedApps() {
        String appsList = getPrefs().getString("excluded_applications", "");

        return splitList(appsList);
    }

    public static ArrayList getIncludedApps() {
        String appsList = getPrefs().getString("included_applications", "");

        return splitList(appsList);
    }

    public static int getInt2(String key) {
        return getPrefs().getInt(key, 0);
    }

    public static long getLong2(String key) {
        return getPrefs().getLong(key, 0L);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and AppClass.instance must be set before any method here
     * runs.
     */
    public static SharedPreferences getPrefs() {
        Context context = AppClass.instance;

        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    public static String getString2(String key) {
        return getPrefs().getString(key, "");
    }

    /**
     * Reads the stored config that matches the active service's protocol and formats it as a
     * protocol label followed by publicIp:port. The OpenVpn form also appends config.protocol. Any
     * other protocol gives "No active vpn".
     */
    public static String describeActiveVpn() {
        StringBuilder builder = new StringBuilder();
        AvailableService service = AppClass.instance.compositionRoot.getApiPreferences().getActiveService();

        if (service.protocol.equals("wireguard")) {
            ApiWireguardConfig config = new ApiWireguardConfig(getString2("wg_config"));
            builder.append("Wireguard. ");
            builder.append(config.publicIp + ":" + config.port);
        } else if (service.protocol.equals("ovpn")) {
            ApiOpenVpnConfig config = new ApiOpenVpnConfig(getString2("ovpn_config"));
            builder.append("OpenVpn. ");
            builder.append(config.publicIp + ":" + config.port + " " + config.protocol);
        } else if (service.protocol.equals("sstp")) {
            ApiSstpConfig config = new ApiSstpConfig(getString2("sstp_config"));
            builder.append("SSTP. ");
            builder.append(config.publicIp + ":" + config.port);
        } else {
            builder.append("No active vpn");
        }

        return builder.toString();
    }

    /**
     * True only when both license_data and license_signature are non-empty.
     */
    public static boolean hasLicense() {
        if (!getString2("license_data").isEmpty() && !getString2("license_signature").isEmpty()) {
            return true;
        }

        return false;
    }

    public static boolean hasSid() {
        return !getString2("sid").isEmpty();
    }

    public static boolean isPrivacyAccepted() {
        return getLong2("privacy_policy_accepted_time") > 0L;
    }

    /**
     * True when a sid is stored but the license_login flag is not set.
     */
    public static boolean needsLicenseLogin() {
        return !getBoolean2("license_login") && !getString2("sid").isEmpty();
    }

    public static boolean isVipProfile() {
        return getBooleanOr("is_vip_profile", false);
    }

    /**
     * Joins with bare commas, so ["a", "b"] becomes "a,b", which splitList reads back; an empty
     * list gives an empty string.
     */
    public static String join(ArrayList list) {
        StringBuilder builder = new StringBuilder();

        for (String item : (ArrayList<String>) list) {
            builder.append(builder.length() > 0 ? "," : "");
            builder.append(item);
        }

        return builder.toString();
    }

    /**
     * Resets the privacy acceptance time, tsv1, captcha_ready and sid; license data and configs
     * are left as they are.
     */
    public static void clearSession() {
        putLong2(0L, "privacy_policy_accepted_time");
        putLong2(0L, "tsv1");
        putBoolean2("captcha_ready", false);
        putString2("sid", "");
    }

    public static void putBoolean2(String key, boolean back) {
        getPrefs().edit().putBoolean(key, back).apply();
    }

    /**
     * putInt2 and putLong2 take the value before the key, the reverse of putString2 and
     * putBoolean2.
     */
    public static void putInt2(int back, String key) {
        getPrefs().edit().putInt(key, back).apply();
    }

    public static void putLong2(long back, String key) {
        getPrefs().edit().putLong(key, back).apply();
    }

    public static class SingletonHelper {
    }

    /**
     * The value is trimmed before saving, so it must not be null.
     */
    public static void putString2(String key, String back) {
        getPrefs().edit().putString(key, back.trim()).apply();
    }
}
