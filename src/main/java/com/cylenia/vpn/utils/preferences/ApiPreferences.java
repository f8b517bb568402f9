/*
 * Reads stored preference strings and flags and turns them into services, a preferred network type
 * and an account state. The service getters parse stored JSON and fall back to an empty object or
 * array when parsing fails. When the parsed service has id 0, they return a pending or fallback
 * service instead. getActiveService is the only member that reads networkInfoUtil, which it uses
 * to choose between the mobile and wifi entries.
 */
package com.cylenia.vpn.utils.preferences;

import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.utils.AppProvidersUtil;
import com.cylenia.vpn.utils.AvailableServiceFactory;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads API related values stored in preferences
 */
public class ApiPreferences {

    public final DeviceNetworkInfoUtil networkInfoUtil;

    public ApiPreferences(DeviceNetworkInfoUtil networkInfoUtil) {
        this.networkInfoUtil = networkInfoUtil;
    }

    public static AvailableService getMobileDataService() {
        JSONObject result;
        try {
             result = new JSONObject(Preferences.getString2("active_vpn_mobile_data"));
        } catch (JSONException e) {
            result = new JSONObject();
        }
        AvailableService mobileDataService = new AvailableService(result);
        // When the parsed service's id is 0, for example after a parse failure, the pending
        // service is returned instead.
        return mobileDataService.id != 0 ? mobileDataService : Preferences.getPendingService();
    }

    public static AvailableService getWifiService() {
        JSONObject result;
        try {
            result = new JSONObject(Preferences.getString2("active_vpn_wifi"));
        } catch (JSONException e) {
            result = new JSONObject();
        }
        AvailableService wifiService = new AvailableService(result);
        return wifiService.id != 0 ? wifiService : Preferences.getFallbackService();
    }

    public static int getPreferredNetworkType() {
        JSONArray networkArray;
        try {
            networkArray = new JSONArray(Preferences.getString2("network_order"));
        } catch (JSONException exception) {
            exception.printStackTrace();
            networkArray = new JSONArray();
        }
        if (networkArray.length() == 0) {
            return 0;
        } else {
            // The second entry replaces a leading 0 only when Google Play services are
            // unavailable. For example, a stored [0, 2] gives 2 without them, while [0, 2] with
            // them, or [0] alone, gives 0.
            return (networkArray.optInt(0) == 0 && !AppProvidersUtil.isGooglePlayServicesAvailable() && networkArray.length() > 1) ? networkArray.optInt(1) : networkArray.optInt(0);
        }
    }

    public static List getServicesList() {
        JSONArray providers;
        try {
            providers = new JSONArray(Preferences.getString2("services_list"));
        } catch (JSONException exception) {
            providers = new JSONArray();
        }

        // Builds one AvailableService per index from 0 to length-1 through
        // AvailableServiceFactory; an unreadable list gives an empty result.
        return (List) IntStream.range(0, providers.length()).mapToObj(new AvailableServiceFactory(providers, 3)).collect(Collectors.toList());
    }

    /**
     * 3 when a free profile has used up its ad allowance for VIP connections, so only a
     * subscription helps; 0 otherwise.
     */
    public static int getAccountState() {
        return !isVipProfile() && Preferences.getBoolean2("vip_connection_ad_limit_reached") ? 3 : 0;
    }

    public static boolean isVipProfile() {
        return Preferences.getBooleanOr("is_vip_profile", false);
    }

    /**
     * The stored long for key, 0 when none is stored.
     */
    public final long getLong(String key) {
        return Preferences.getLong2(key);
    }

    /**
     * @return active service for the current network
     */
    public final AvailableService getActiveService() {
        // Both checks must hold for the mobile entry to be used. Otherwise the wifi entry, with
        // its fallback, is returned.
        return networkInfoUtil.hasMobileNetwork() && networkInfoUtil.isMobileInternetAvailable() ? getMobileDataService() : getWifiService();
    }
}
