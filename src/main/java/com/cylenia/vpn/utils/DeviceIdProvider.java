/*
 * Returns the device's Settings.Secure ANDROID_ID, left-padded with zeros to at least 16
 * characters, using either the stored application context or one passed in.
 */
package com.cylenia.vpn.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
    public final Context context;

    /**
     * With this constructor the context is null, so only getDeviceId(Context) works; getDeviceId()
     * would dereference the null context.
     */
    public DeviceIdProvider(){
        this.context = null;
    }

    public DeviceIdProvider(Application context){
        this.context = context;
    }

    public String getDeviceId(){
        return getDeviceId(context);
    }

    public String getDeviceId(Context context) {
        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(deviceId == null){
            deviceId = "-not available-";
        }
        // Example: a 15-character value such as the null fallback becomes "0-not available-"; IDs
        // of 16 or more characters pass unchanged.
        if(deviceId.length()<16){
            int padding = 16-deviceId.length();
            for (int i = 0; i < padding; i++) {
                deviceId = "0"+deviceId;
            }
        }
        return deviceId;
    }
}
