/*
 * Shows the data-collection consent screen: three checkboxes backed by boolean preferences that
 * default to true, plus a consent form option. The checkboxes themselves are not clickable, so
 * taps land on their surrounding rows and go to a DataCollectionClickListener selected by index.
 * Checked-state changes are then handled by AppDataToggleListener or AnalyticsToggleListener. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, shows or hides a
 * progress dialog while the consent form loads and toasts an error if loading fails.
 */
package com.cylenia.vpn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import cylenia.tapjoy.AdEvent;

import zerahide.vpn.R;

public class DataCollectionFragment extends AppFragment {

  public static final String dataCollectionTag = Statics.decode("");

  public View rootView;

  public final BroadcastReceiver consentReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // A missing "code" extra defaults to 0 before being mapped by AdEvent.fromCode. Any event
      // other than the three handled below does nothing.
      AdEvent state = AdEvent.fromCode(intent
              .getIntExtra("code",
                      0));
      if (state == AdEvent.PROVIDER_CONSENT_FORM_LOADING) {
        showProgressDialog();
      } else if (state == AdEvent.PROVIDER_CONSENT_FORM_LOADING_OK) {
        dismissProgressDialog();
      } else if (state == AdEvent.PROVIDER_CONSENT_FORM_LOADING_ERROR) {
        dismissProgressDialog();
        AppClass.showToast(getString(R.string.error_loading_consent_form));
      }
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both actions reach the same receiver, which looks only at the code extra and never at the
    // action.
    IntentFilter updateFilter = new IntentFilter();
    updateFilter.addAction("updated_app_info");
    updateFilter.addAction("ad_module_event");
    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
    // registered on the activity, so it must stay paired with the unregister call in onDestroy.
    ContextCompat.registerReceiver(requireActivity(), consentReceiver, updateFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }


  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    //inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_data_collection, container, false);

    rootView.findViewById(R.id.back_button).setOnClickListener(new DataCollectionClickListener(this, 0));

    // A preference that was never stored reads as true, so every option starts accepted.
    boolean boolean1 = Preferences.getBooleanOr("app_data_enabled", true);
    ((CheckBox) rootView.findViewById(R.id.accept_app_data_collection_checkbox)).setChecked(boolean1);
    ((CheckBox) rootView.findViewById(R.id.accept_app_data_collection_checkbox)).setOnCheckedChangeListener(new AppDataToggleListener());

    // Making the checkbox non-clickable means only the row listener (index 1) starts a change. The
    // checked-change listener still fires when code toggles the box.
    rootView.findViewById(R.id.accept_app_data_collection_checkbox).setClickable(false);
    rootView.findViewById(R.id.accept_app_data_collection_setting).setOnClickListener(new DataCollectionClickListener(this, 1));


    // Same pattern as above: the row click uses index 2, and the change listener is
    // AnalyticsToggleListener with index 0.
    boolean boolean2 = Preferences.getBooleanOr("firebase_analytics_data_enabled", true);
    ((CheckBox) rootView.findViewById(R.id.accept_crash_data_checkbox)).setChecked(boolean2);
    ((CheckBox) rootView.findViewById(R.id.accept_crash_data_checkbox)).setOnCheckedChangeListener(new AnalyticsToggleListener(this, 0));

    rootView.findViewById(R.id.accept_crash_data_checkbox).setClickable(false);
    rootView.findViewById(R.id.accept_crash_data_collection_setting).setOnClickListener(new DataCollectionClickListener(this, 2));


    // Same pattern again: the row click uses index 3, and the change listener is
    // AnalyticsToggleListener with index 1.
    boolean boolean3 = Preferences.getBooleanOr("firebase_crashlytics_data_enabled", true);
    ((CheckBox) rootView.findViewById(R.id.accept_statistic_data_checkbox)).setChecked(boolean3);
    ((CheckBox) rootView.findViewById(R.id.accept_statistic_data_checkbox)).setOnCheckedChangeListener(new AnalyticsToggleListener(this, 1));

    rootView.findViewById(R.id.accept_statistic_data_checkbox).setClickable(false);
    rootView.findViewById(R.id.accept_statistical_data_collection_setting).setOnClickListener(new DataCollectionClickListener(this, 3));


    rootView.findViewById(R.id.admob_consent_option).setOnClickListener(new DataCollectionClickListener(this, 4));

    // Tints the status bar gray_0 whenever this view is created.
    Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);

    return rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    requireActivity().unregisterReceiver(consentReceiver);
  }


}
