package com.cylenia.vpn.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentRequestParameters;
import com.cylenia.vpn.common.AppActivity;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;
import cylenia.tapjoy.admob.AdmobProvider;

import zerahide.vpn.R;

/**
 * Action 0 calls fragment.q().z().T(). Actions 1 to 3 each toggle one consent checkbox. Any other
 * action reloads the consent form.
 */
public final class DataCollectionClickListener implements View.OnClickListener {
    public final int action;
    public final DataCollectionFragment fragment;

    public DataCollectionClickListener(DataCollectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                fragment.q().z().T();
                break;
            case 1:
                ((CheckBox) fragment.rootView.findViewById(R.id.accept_app_data_collection_checkbox)).setChecked(!((CheckBox) fragment.rootView.findViewById(R.id.accept_app_data_collection_checkbox)).isChecked());
                break;
            case 2:
                ((CheckBox) fragment.rootView.findViewById(R.id.accept_crash_data_checkbox)).setChecked(!((CheckBox) fragment.rootView.findViewById(R.id.accept_crash_data_checkbox)).isChecked());
                break;
            case 3:
                ((CheckBox) fragment.rootView.findViewById(R.id.accept_statistic_data_checkbox)).setChecked(!((CheckBox) fragment.rootView.findViewById(R.id.accept_statistic_data_checkbox)).isChecked());
                break;
            default:
                // Reload and show the consent form
                ((AppActivity) fragment.q()).activityCompositionRoot.getAdsLoader();
                FragmentActivity activity = fragment.q();
                AdProvidersController.getInstance();
                AdmobProvider.getInstance();
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.a = false;
                ConsentRequestParameters params = new ConsentRequestParameters(builder);

                // The loading event is sent before the consent information request starts.
                AdProvidersController.getInstance().sendEvent(AdEvent.PROVIDER_CONSENT_FORM_LOADING);
                zzl consentInformation = zzc.a(activity).b();
                consentInformation.b(
                        activity,
                        params,
                        new androidx.media3.exoplayer.analytics.b_2(19, consentInformation, activity),
                        new androidx.media3.exoplayer.analytics.i(8));
                break;
        }
    }
}
