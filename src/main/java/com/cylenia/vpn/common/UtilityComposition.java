/*
 * Holds the application context and a VpnStatusUtil, which AppCompositionRoot creates the first
 * time it is requested.
 */
package com.cylenia.vpn.common;

import android.app.Application;
import android.content.Context;

import com.cylenia.vpn.vpn.VpnStatusUtil;

public class UtilityComposition {

	public final Context context;

	public VpnStatusUtil vpnStatusUtil;

	public UtilityComposition(Application application) {
		context = application;
	}
}
