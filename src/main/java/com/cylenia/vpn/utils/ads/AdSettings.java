package com.cylenia.vpn.utils.ads;

import com.cylenia.vpn.utils.DeviceInfo;

/**
 * How house ads are presented on this device.
 */
public class AdSettings {
    public final DeviceInfo deviceInfo;

    public AdSettings(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The "open link" and "go back" buttons are for devices without a touch screen: on a TV the
     * remote cannot tap the ad itself, so the buttons stand in for the tap and the back gesture.
     */
    public final boolean isAdButtonsEnabled() {
        return deviceInfo.isAndroidTv();
    }
}
