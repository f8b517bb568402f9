/*
 * Builds the helpers one activity needs, each on first request, and takes shared services from the
 * app-level root it is given. After a getter has created its object it keeps returning that same
 * instance, so all callers in one activity share one dialog factory and one ads loader.
 */
package com.cylenia.vpn.common;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.dialogs.AlertDialogUtil;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.ads.AdsLoader;

public class ActivityCompositionRoot {

	public final AppCompatActivity activity;

	public final AppCompositionRoot appRoot;

	public AlertDialogUtil alertDialogUtil;

	public DialogFactory dialogFactory;

	public AdsLoader adsLoader;

	public ActivityCompositionRoot(AppCompatActivity activity, AppCompositionRoot appRoot) {
		this.activity = activity;
		this.appRoot = appRoot;
	}

	public final AdsLoader getAdsLoader() {
		if (adsLoader == null) {
			// The device id provider is stored on the app root and created here if missing, so
			// later activities reuse it.
			if (appRoot.deviceIdProvider == null) {
				appRoot.deviceIdProvider = new DeviceIdProvider(appRoot.application);
			}
			adsLoader = new AdsLoader(activity, appRoot.deviceIdProvider, appRoot.getApiPreferences(),
					appRoot.getApiComms(), getDialogFactory(), appRoot.getVpnStatusUtil());
		}
		return adsLoader;
	}

	public final DialogFactory getDialogFactory() {
		if (dialogFactory == null) {
			dialogFactory = new DialogFactory(activity);
		}
		return dialogFactory;
	}
}
