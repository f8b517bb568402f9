/*
 * Holds the services the whole application shares and builds each one the first time it is asked
 * for. Getters wire in their dependencies by calling the other getters. The device network util is
 * shared by preferences and ApiComms. The VPN status util sits inside a UtilityComposition.
 * Because of this, every consumer gets the same instances.
 */
package com.cylenia.vpn.common;

import android.app.Application;

import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.DeviceInfo;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.ads.AdSettings;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;

public class AppCompositionRoot {

	public final Application application;

	public UtilityComposition utilityComposition;

	/**
	 * No getter here creates this field. ActivityCompositionRoot assigns it directly when the ads
	 * loader is first built.
	 */
	public DeviceIdProvider deviceIdProvider;
	public ApiPreferences preferences;
	public DeviceInfo deviceInfo;
	public DeviceNetworkInfoUtil deviceNetworkInfoUtil;
	public ApiComms apiComms;
	public AdSettings adSettings;

	public AppCompositionRoot(Application application) {
		this.application = application;
	}

	public final ApiPreferences getApiPreferences() {
		if (preferences == null) {
			if (deviceNetworkInfoUtil == null) {
				deviceNetworkInfoUtil = new DeviceNetworkInfoUtil(application);
			}
			preferences = new ApiPreferences(deviceNetworkInfoUtil);
		}
		return preferences;
	}

	public final DeviceInfo getDeviceInfo() {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(application);
		}
		return deviceInfo;
	}

	public final AdSettings getAdSettings() {
		if (adSettings == null) {
			adSettings = new AdSettings(getDeviceInfo());
		}
		return adSettings;
	}

	public final ApiComms getApiComms() {
		if (apiComms == null) {
			DeviceInfo info = getDeviceInfo();
			ApiPreferences apiPreferences = getApiPreferences();
			// getApiPreferences just above normally creates this util already. It does so only
			// while preferences is null, so this check still matters if preferences was assigned
			// some other way.
			if (deviceNetworkInfoUtil == null) {
				deviceNetworkInfoUtil = new DeviceNetworkInfoUtil(application);
			}
			apiComms = new ApiComms(application, info, apiPreferences, deviceNetworkInfoUtil,
					getVpnStatusUtil());
		}
		return apiComms;
	}

	public final VpnStatusUtil getVpnStatusUtil() {
		// The VPN status util is stored on a UtilityComposition, which is created on demand with
		// the application as its context.
		if (utilityComposition == null) {
			utilityComposition = new UtilityComposition(application);
		}
		if (utilityComposition.vpnStatusUtil == null) {
			utilityComposition.vpnStatusUtil = new VpnStatusUtil(utilityComposition.context);
		}
		return utilityComposition.vpnStatusUtil;
	}
}
