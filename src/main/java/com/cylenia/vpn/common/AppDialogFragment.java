/*
 * Base dialog fragment. It tracks whether it is attached, owns an RxController from onCreate to
 * onDestroy, and sends a screen-view event to Firebase Analytics on every start. The dialog
 * factory, the ads loader and the device info all come from the hosting AppActivity's composition
 * roots. So these getters only work while an AppActivity hosts the fragment, because each one
 * casts getActivity().
 */
package com.cylenia.vpn.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.dialogs.ConfigurationChangedDialog;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.PerAppSettingsRecommendationDialog;
import com.cylenia.vpn.dialogs.VipRequiredDialog;
import com.cylenia.vpn.fragment.AdLoadingFragment;
import com.cylenia.vpn.fragment.GBillingDialog;
import com.cylenia.vpn.fragment.RedeemTokenDialog;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.utils.rx.RxController;

public class AppDialogFragment extends DialogFragment {

	public RxController rxController;

	public ProgressDialog progressDialog = null;
	/**
	 * The flag is volatile, so code on other threads sees the value the lifecycle callbacks write.
	 */
	public volatile boolean attached = false;

	public final DialogFactory getDialogFactory() {
		return ((AppActivity) getActivity()).activityCompositionRoot.getDialogFactory();
	}

	public final AdsLoader getAdsLoader() {
		return ((AppActivity) getActivity()).activityCompositionRoot.getAdsLoader();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		attached = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rxController = new RxController();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// rxController is assigned only in onCreate, so this relies on onCreate having run first.
		// It empties the controller's disposables when the fragment is destroyed.
		rxController.disposables.clear();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		attached = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		final String screenName = getScreenName();
		final Bundle bundle = new Bundle();
		// The Bundle sends the resolved screen name, not the class name, as the screen_name
		// parameter of the SCREEN_VIEW event.
		bundle.putString("screen_name", screenName);
		FirebaseAnalytics.getInstance(AppClass.instance).logEvent(
				FirebaseAnalytics.Event.SCREEN_VIEW,
				bundle);
		AppLogger.logMessage("onStart: " + screenName);
	}

	public final String getScreenName() {
		// Known subclasses map to fixed literal names, and the first matching check wins. Any
		// other subclass falls back to the simple name of its runtime class.
		if (this instanceof AdLoadingFragment) {
			return "AdLoadingFragment";
		} else if (this instanceof GBillingDialog) {
			return "GBillingDialog";
		} else if (this instanceof RedeemTokenDialog) {
			return "RedeemTokenDialog";
		} else if (this instanceof VipRequiredDialog) {
			return "VipRequiredDialog";
		} else if (this instanceof PerAppSettingsRecommendationDialog) {
			return "PerAppSettingsRecommendationDialog";
		} else if (this instanceof ConfigurationChangedDialog) {
			return "ConfigurationChangedDialog";
		} else {
			return this.getClass().getSimpleName();
		}
	}

	public final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public final boolean isDeviceInfoEnabled() {
		// Returns the Android TV flag from the app-level DeviceInfo.
		return ((AppActivity) getActivity()).activityCompositionRoot.appRoot.getDeviceInfo().isAndroidTv();
	}

	public final void showProgressDialog() {
		// Any dialog that is showing is dismissed first. Then the same ProgressDialog instance is
		// reused, and it is created only on the first call, so repeated calls show one dialog
		// rather than several.
		dismissProgressDialog();
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		progressDialog.show();
	}

}
