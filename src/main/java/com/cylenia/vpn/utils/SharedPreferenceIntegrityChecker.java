/*
 * Finds stored preferences whose type differs from the one the app expects, and deletes them.
 * validateTypes maps each known key to a DATA_TYPE, then reads every key with the matching typed
 * getter. Android's SharedPreferences throws ClassCastException when the stored value has another
 * type, and that key is then removed with commit, a synchronous write. A missing key just returns
 * the default and is left alone.
 */
package com.cylenia.vpn.utils;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SharedPreferenceIntegrityChecker {

    public static void validateTypes() {
        Map fields = new HashMap();

        fields.put("included_applications", DATA_TYPE.STRING);
        fields.put("excluded_applications", DATA_TYPE.STRING);
        fields.put("saved_user_allowed_apps_configuration", DATA_TYPE.STRING);
        fields.put("app_private_key", DATA_TYPE.STRING);
        fields.put("app_public_key", DATA_TYPE.STRING);
        fields.put("wg_config", DATA_TYPE.STRING);
        fields.put("ovpn_config", DATA_TYPE.STRING);
        fields.put("introduction_done", DATA_TYPE.BOOLEAN);
        fields.put("vpn_network_ip", DATA_TYPE.STRING);
        fields.put("selected_country_name", DATA_TYPE.STRING);
        // A repeated put replaces the entry with the same value, so this key is checked once.
        fields.put("selected_country_name", DATA_TYPE.STRING);
        fields.put("ovp_certificate_crt", DATA_TYPE.STRING);
        fields.put("ovp_certificate_key", DATA_TYPE.STRING);
        fields.put("vpn_connection_start_time", DATA_TYPE.LONG);
        fields.put("external_ip", DATA_TYPE.STRING);
        fields.put("username", DATA_TYPE.STRING);
        fields.put("password", DATA_TYPE.STRING);
        fields.put("services_list", DATA_TYPE.STRING);
        fields.put("allow_all_apps", DATA_TYPE.BOOLEAN);
        fields.put("disallow_all_apps", DATA_TYPE.BOOLEAN);
        fields.put("config_request_id", DATA_TYPE.STRING);
        fields.put("connect_start", DATA_TYPE.LONG);
        fields.put("auto_region_id", DATA_TYPE.INTEGER);
        fields.put("udp_available", DATA_TYPE.BOOLEAN);
        fields.put("smaller_packet", DATA_TYPE.BOOLEAN);
        fields.put("privacy_policy_accepted_time", DATA_TYPE.LONG);
        fields.put("selected_language", DATA_TYPE.STRING);
        fields.put("firebase_analytics_data_enabled", DATA_TYPE.BOOLEAN);
        fields.put("firebase_crashlytics_data_enabled", DATA_TYPE.BOOLEAN);
        fields.put("app_data_enabled", DATA_TYPE.BOOLEAN);
        fields.put("last_app_version", DATA_TYPE.INTEGER);
        fields.put("tsv1", DATA_TYPE.LONG);
        fields.put("tsv2", DATA_TYPE.LONG);
        fields.put("google_integrity_nonce", DATA_TYPE.STRING);
        fields.put("google_integrity_token", DATA_TYPE.STRING);
        fields.put("google_integrity_error", DATA_TYPE.STRING);

        SharedPreferences prefs = Preferences.getPrefs();

        // HashMap iteration order is unspecified, which does not matter here because each key is
        // checked on its own.
        Iterator iterator = fields.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry set = (Map.Entry)iterator.next();

            if (((String)set.getKey()).startsWith("ping_time_")) {
                prefs.edit().remove((String)set.getKey());
            }
            else {
                // Cases follow DATA_TYPE ordinals: 0 STRING, 1 INTEGER, 2 BOOLEAN, 3 LONG. For
                // example, if auto_region_id holds a String, getInt throws and the key is removed,
                // so later reads of it get the default 0.
                switch (((DATA_TYPE)set.getValue()).ordinal()) {
                    case 0:
                        try {
                            prefs.getString((String) set.getKey(), "0");
                        }
                        catch (ClassCastException err) {
                            // commit writes before returning, so the removal is stored before the
                            // loop moves to the next key.
                            prefs.edit().remove((String)set.getKey()).commit();
                        }

                        break;

                    case 1:
                        try {
                            prefs.getInt((String)set.getKey(), 0);
                        }
                        catch (ClassCastException err) {
                            prefs.edit().remove((String)set.getKey()).commit();
                        }

                        break;

                    case 2:
                        try {
                            prefs.getBoolean((String)set.getKey(), false);
                        }
                        catch (ClassCastException err) {
                            prefs.edit().remove((String)set.getKey()).commit();
                        }

                        break;
                    case 3:
                        try {
                            prefs.getLong((String)set.getKey(), 0L);
                        }
                        catch (ClassCastException err) {
                            prefs.edit().remove((String)set.getKey()).commit();
                        }
                    // The LONG case falls through into this empty default, which does nothing.
                    default:
                }
            }
        }

    }

    /**
     * Constant order sets the ordinals used in the switch in validateTypes, so reordering or
     * inserting a constant changes which getter checks each key.
     */
    public static enum DATA_TYPE {
        STRING,
        INTEGER,
        BOOLEAN,
        LONG;
    }

}
