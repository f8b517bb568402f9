/*
 * Base fragment that connects each screen to its hosting activity. It tracks attachment, owns an
 * RxController and logs a screen view on start. When MainActivity hosts it, it also highlights the
 * bottom navigation tab that matches the fragment's class. onStart then decides whether to show a
 * configuration-changed dialog or a per-app settings recommendation dialog, and finally requests
 * an ad. On Android TV, MainActivity sends directional input to getNavigationResult while the
 * fragment is resumed, and that route is removed on pause. Services come from the AppActivity
 * composition roots, so an AppActivity must host the fragment.
 */
package com.cylenia.vpn.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.dialogs.ConfigurationChangedDialog;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.PerAppSettingsRecommendationDialog;
import com.cylenia.vpn.fragment.AboutFragment;
import com.cylenia.vpn.fragment.AddCustomDnsFragment;
import com.cylenia.vpn.fragment.AdvancedSettingsFragment;
import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.CustomDnsFragment;
import com.cylenia.vpn.fragment.DataCollectionFragment;
import com.cylenia.vpn.fragment.DeleteAccountFragment;
import com.cylenia.vpn.fragment.DnsSettingsFragment;
import com.cylenia.vpn.fragment.FollowUsFragment;
import com.cylenia.vpn.fragment.FragmentAllowedApplicationsList;
import com.cylenia.vpn.fragment.IntroductionFragment;
import com.cylenia.vpn.fragment.IntroductionPageFragment;
import com.cylenia.vpn.fragment.IntroductionPolicyFragment;
import com.cylenia.vpn.fragment.LanguageSelectFragment;
import com.cylenia.vpn.fragment.LoadErrorFragment;
import com.cylenia.vpn.fragment.LoginFragment;
import com.cylenia.vpn.fragment.NetworkTestFragment;
import com.cylenia.vpn.fragment.PrivacyPolicyFragment;
import com.cylenia.vpn.fragment.ProfileSettings;
import com.cylenia.vpn.fragment.RegionsList;
import com.cylenia.vpn.fragment.RegisterFragment;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.fragment.SupportFragment;
import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectFragment;
import com.cylenia.vpn.items.navigation.ActiveNavigationTab;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationLineController;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.utils.rx.RxController;

import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;
import cylenia.tapjoy.admob.AdmobProvider;
import cylenia.tapjoy.ironsource.IronSourceProvider;
import cylenia.tapjoy.local.LocalAdProvider;

import zerahide.vpn.R;

public class AppFragment extends Fragment {

	public RxController rxController;

	public ProgressDialog progressDialog = null;
	/**
	 * The flag is volatile, so code on other threads sees the value written by onAttach and
	 * onDetach.
	 */
	public volatile boolean attached = false;

	public static final int DEFAULT_REQUEST_CODE = 0;

	public final ApiPreferences getApiPreferences() {
		return ((AppActivity) getActivity()).appCompositionRoot.getApiPreferences();
	}

	public final DialogFactory getDialogFactory() {
		return ((AppActivity) getActivity()).activityCompositionRoot.getDialogFactory();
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
		// rxController is assigned only in onCreate. Its disposables are emptied when the fragment
		// is destroyed.
		rxController.disposables.clear();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		attached = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes the navigation listener that onResume set, so MainActivity stops passing
		// directional input to a paused fragment.
		clearMainActivityCallback();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This fragment is made the receiver of directional input only on Android TV inside
		// MainActivity. Subclasses answer that input through getNavigationResult.
		if (isDeviceInfoEnabled()
				&& getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).navigationInputListener = this::getNavigationResult;
		}
		((AppActivity) getActivity()).activityCompositionRoot.getAdsLoader().setupAdProvider();
	}

	@Override
	public void onStart() {
		super.onStart();
		final String screenName = getScreenName();
		final Bundle bundle = new Bundle();
		bundle.putString("screen_name", screenName);
		FirebaseAnalytics.getInstance(AppClass.instance).logEvent(
				FirebaseAnalytics.Event.SCREEN_VIEW,
				bundle);
		AppLogger.logMessage("onStart: " + screenName);
		// Tabs are styled only when MainActivity is the host. The fragment's class name is checked
		// against the controller's connection, region and settings screen sets, in that order. The
		// first set that contains it picks the tab, and if none does, the tab is NONE.
		if (getActivity() instanceof MainActivity) {
			MainActivity activity = (MainActivity) getActivity();
			// getName returns the fully qualified class name, so the screen sets must hold
			// qualified names for a match.
			String fragmentName = getClass().getName();
			NavigationLineController controller = activity.navigationLineController;
			if (controller.connectionScreens.contains(fragmentName)) {
				controller.activeTab = ActiveNavigationTab.CONNECTION;
			} else if (controller.regionScreens.contains(fragmentName)) {
				controller.activeTab = ActiveNavigationTab.REGIONS;
			} else if (controller.settingsScreens.contains(fragmentName)) {
				controller.activeTab = ActiveNavigationTab.SETTINGS;
			} else {
				controller.activeTab = ActiveNavigationTab.NONE;
			}
			// The switch uses the ordinal of activeTab, so its cases depend on the order in which
			// ActiveNavigationTab declares its constants. Ordinal 0 hides the bar. Ordinals 1 to 3
			// show it with one tab active: that tab's icon is set to active and its label is
			// coloured secondary_50, while the other two labels turn gray_40.
			switch (controller.activeTab.ordinal()) {
				case 0:
					controller.setNavigationVisible(false);
					break;
				case 1:
					// Case 1 makes the connection tab active on a white background.
					controller.findView(R.id.main_root_view)
							.setBackgroundColor(controller.getResources().getColor(R.color.white, controller.getTheme()));
					controller.setNavigationVisible(true);
					((ImageView) controller.findView(R.id.connection_fragment_button_icon))
							.setImageResource(R.drawable.connection_active);
					((TextView) controller.findView(R.id.connection_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.secondary_50, controller.getTheme()));
					((ImageView) controller.findView(R.id.locations_fragment_button_icon))
							.setImageResource(R.drawable.locations_inactive);
					((TextView) controller.findView(R.id.locations_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					((ImageView) controller.findView(R.id.settings_fragment_button_icon))
							.setImageResource(R.drawable.settings_inactive);
					((TextView) controller.findView(R.id.settings_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					break;
				case 2:
					// Case 2 makes the locations tab active on a white background.
					controller.findView(R.id.main_root_view)
							.setBackgroundColor(controller.getResources().getColor(R.color.white, controller.getTheme()));
					controller.setNavigationVisible(true);
					((ImageView) controller.findView(R.id.connection_fragment_button_icon))
							.setImageResource(R.drawable.connection_inactive);
					((TextView) controller.findView(R.id.connection_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					((ImageView) controller.findView(R.id.locations_fragment_button_icon))
							.setImageResource(R.drawable.locations_active);
					((TextView) controller.findView(R.id.locations_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.secondary_50, controller.getTheme()));
					((ImageView) controller.findView(R.id.settings_fragment_button_icon))
							.setImageResource(R.drawable.settings_inactive);
					((TextView) controller.findView(R.id.settings_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					break;
				case 3:
					// Case 3 makes the settings tab active and is the only case that uses the
					// gray_0 background.
					controller.findView(R.id.main_root_view)
							.setBackgroundColor(controller.getResources().getColor(R.color.gray_0, controller.getTheme()));
					controller.setNavigationVisible(true);
					((ImageView) controller.findView(R.id.connection_fragment_button_icon))
							.setImageResource(R.drawable.connection_inactive);
					((TextView) controller.findView(R.id.connection_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					((ImageView) controller.findView(R.id.locations_fragment_button_icon))
							.setImageResource(R.drawable.locations_inactive);
					((TextView) controller.findView(R.id.locations_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.gray_40, controller.getTheme()));
					((ImageView) controller.findView(R.id.settings_fragment_button_icon))
							.setImageResource(R.drawable.settings_active);
					((TextView) controller.findView(R.id.settings_fragment_button_text))
							.setTextColor(controller.getResources().getColor(R.color.secondary_50, controller.getTheme()));
					break;
				default:
					break;
			}
		}
		// The configuration counts as changed when app info was updated recently
		// and the active ad provider no longer matches the configured type
		boolean configurationChanged = false;
		// The check runs only within 300000 ms, that is five minutes, of the last app info update.
		// Outside that window configurationChanged stays false and the recommendation branch runs
		// instead.
		if (System.currentTimeMillis() - Preferences.getLong2("last_app_info_update") < 300000L) {
			((AppActivity) getActivity()).activityCompositionRoot.getAdsLoader();
			int adProviderType = getApiPreferences().getPreferredNetworkType();
			AdProvider activeProvider = AdProvidersController.getInstance().provider;
			// With no active provider the result is false. Type 2 expects IronSourceProvider, type
			// 3 expects LocalAdProvider, type 1 accepts any provider, and any other value expects
			// AdmobProvider. For example, type 2 with an AdmobProvider active counts as changed,
			// type 1 never does, and type 0 with an IronSourceProvider counts as changed.
			configurationChanged = activeProvider != null
					&& (adProviderType == 2 && !(activeProvider instanceof IronSourceProvider)
					|| adProviderType == 3 && !(activeProvider instanceof LocalAdProvider)
					|| adProviderType != 1 && adProviderType != 2 && adProviderType != 3
					&& !(activeProvider instanceof AdmobProvider));
		}
		// If MainActivity.instance is null, even a changed configuration falls through to the
		// recommendation branch.
		if (configurationChanged && MainActivity.instance != null) {
			DialogFactory dialogFactory = getDialogFactory();
			FragmentTransaction transaction = dialogFactory.fragmentManager().beginTransaction();
			// Any fragment already held under the tag from Statics.decode is removed in the same
			// transaction, and dismissed if it is a dialog, before the new dialog is shown under
			// that tag. This keeps repeated starts from stacking copies.
			Fragment previous = dialogFactory.fragmentManager()
					.findFragmentByTag(Statics.decode("Q29uZmlndXJhdGlvbkNoYW5nZWREaWFsb2c"));
			if (previous != null) {
				transaction.remove(previous);
				if (previous instanceof DialogFragment) {
					((DialogFragment) previous).dismiss();
				}
			}
			DialogFactory.showDialog(new ConfigurationChangedDialog(), transaction,
					Statics.decode("Q29uZmlndXJhdGlvbkNoYW5nZWREaWFsb2c"));
		} else {
			String recommendationTag = PerAppSettingsRecommendationDialog.TAG;
			// A license_check_time of 0 counts as the licence not having been checked.
			boolean licenseChecked = Preferences.getLong2("license_check_time") != 0L;
			// The recommendation is shown only if all of these hold: it was never displayed
			// before, there are no included or excluded apps, the licence was checked, and tsv1 is
			// non-zero and at most 7200000 ms (two hours) old. In every other case it only logs a
			// message.
			if (Preferences.getBoolean2("allowed_application_settings_recommendation_displayed")) {
				AppLogger.logMessage("showAppRecommendationDialog: recommendation dialog was displayed");
			} else if (Preferences.getIncludedApps().size() == 0
					&& Preferences.getExcludedApps().size() == 0) {
				if (!licenseChecked) {
					AppLogger.logMessage("showAppRecommendationDialog: licence not checked");
				} else if (Preferences.getLong2("tsv1") != 0L
						&& System.currentTimeMillis() - Preferences.getLong2("tsv1") <= 7200000L) {
					DialogFactory dialogFactory = getDialogFactory();
					FragmentTransaction transaction = dialogFactory.fragmentManager().beginTransaction();
					FragmentManager manager = dialogFactory.fragmentManager();
					// Same replace-the-previous pattern as the configuration dialog, keyed by
					// PerAppSettingsRecommendationDialog.TAG.
					Fragment previous = manager.findFragmentByTag(recommendationTag);
					if (previous != null) {
						transaction.remove(previous);
						if (previous instanceof DialogFragment) {
							((DialogFragment) previous).dismiss();
						}
					}
					DialogFactory.showDialog(new PerAppSettingsRecommendationDialog(), transaction, recommendationTag);
				} else {
					AppLogger.logMessage("showAppRecommendationDialog: less than 2 hours from init");
				}
			} else {
				AppLogger.logMessage("showAppRecommendationDialog: allowed applications are in use");
			}
		}
		((AppActivity) getActivity()).activityCompositionRoot.getAdsLoader().requestAd("free");
	}

	public final String getScreenName() {
		// Most classes report their own literal name, but AdvancedSettingsFragment is reported as
		// KillSwitchFragment. The first matching check wins, and unlisted subclasses use the
		// simple name of their runtime class.
		if (this instanceof AboutFragment) {
			return "AboutFragment";
		} else if (this instanceof AddCustomDnsFragment) {
			return "AddCustomDnsFragment";
		} else if (this instanceof ConnectionFragment) {
			return "ConnectionFragment";
		} else if (this instanceof CustomDnsFragment) {
			return "CustomDnsFragment";
		} else if (this instanceof DataCollectionFragment) {
			return "DataCollectionFragment";
		} else if (this instanceof DnsSettingsFragment) {
			return "DnsSettingsFragment";
		} else if (this instanceof FragmentAllowedApplicationsList) {
			return "FragmentAllowedApplicationsList";
		} else if (this instanceof IntroductionFragment) {
			return "IntroductionFragment";
		} else if (this instanceof IntroductionPageFragment) {
			return "IntroductionPageFragment";
		} else if (this instanceof IntroductionPolicyFragment) {
			return "IntroductionPolicyFragment";
		} else if (this instanceof AdvancedSettingsFragment) {
			return "KillSwitchFragment";
		} else if (this instanceof LanguageSelectFragment) {
			return "LanguageSelectFragment";
		} else if (this instanceof PrivacyPolicyFragment) {
			return "PrivacyPolicyFragment";
		} else if (this instanceof ProtocolSelectFragment) {
			return "ProtocolSelectFragment";
		} else if (this instanceof RegionsList) {
			return "RegionsList";
		} else if (this instanceof Settings) {
			return "Settings";
		} else if (this instanceof SupportFragment) {
			return "SupportFragment";
		} else if (this instanceof LoadErrorFragment) {
			return "LoadErrorFragment";
		} else if (this instanceof NetworkTestFragment) {
			return "NetworkTestFragment";
		} else if (this instanceof RegisterFragment) {
			return "RegisterFragment";
		} else if (this instanceof LoginFragment) {
			return "LoginFragment";
		} else if (this instanceof FollowUsFragment) {
			return "FollowUsFragment";
		} else if (this instanceof DeleteAccountFragment) {
			return "DeleteAccountFragment";
		} else if (this instanceof ProfileSettings) {
			return "ProfileSettings";
		} else {
			return this.getClass().getSimpleName();
		}
	}

	public final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public final boolean isDetachedOrUnavailable() {
		// requireContext throws IllegalStateException when there is no context, which leaves
		// context null here. A failing getString leaves stringAccess false. The method returns
		// true as soon as any one of the checks fails, including when the fragment is not added.
		Context context = null;
		try {
			context = requireContext();
		} catch (IllegalStateException ignored) {

		}
		boolean stringAccess = false;
		try {
			getString(R.string.app_name);
			stringAccess = true;
		} catch (Exception ignored) {

		}
		return context == null
				|| getActivity() == null
				|| getContext() == null
				|| getResources() == null
				|| !isAdded()
				|| !stringAccess;
	}

	public final boolean isDeviceInfoEnabled() {
		// Android TV flag from the app-level DeviceInfo. It decides whether onResume and onPause
		// install and clear the navigation listener.
		return ((AppActivity) getActivity()).activityCompositionRoot.appRoot.getDeviceInfo().isAndroidTv();
	}

	/**
	 * Handles directional input on Android TV. This default returns DEFAULT_EVENT, and the method
	 * is not final, so subclasses can override it.
	 */
	public NavigationResult getNavigationResult(NavigationDirection direction) {
		return NavigationResult.DEFAULT_EVENT;
	}

	public final void clearMainActivityCallback() {
		// Sets the listener to null under the same condition that onResume uses to set it.
		if (isDeviceInfoEnabled()
				&& getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).navigationInputListener = null;
		}
	}

	public final void showProgressDialog() {
		// Dismisses any dialog that is showing, then reuses the single ProgressDialog instance,
		// which is created only on the first call.
		dismissProgressDialog();
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		progressDialog.show();
	}
}
