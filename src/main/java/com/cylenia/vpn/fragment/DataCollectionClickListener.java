/*
 * Handles taps on the data-collection consent screen, one fixed action code per listener. onClick
 * either goes back or flips one of three checkboxes found in fragment.rootView. Otherwise it asks
 * the User Messaging Platform for fresh consent information and then loads and shows the consent
 * form. Progress on that last path is reported as AdProvidersController events: LOADING first,
 * then either LOADING_OK or LOADING_ERROR carrying the error code and message.
 */
package com.cylenia.vpn.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.cylenia.vpn.common.AppActivity;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;
import cylenia.tapjoy.admob.AdmobConsentDismissListener;
import cylenia.tapjoy.admob.AdmobProvider;

import zerahide.vpn.R;

/**
 * Action 0 calls fragment.requireActivity().getSupportFragmentManager().popBackStack(). Actions 1 to 3 each toggle one consent checkbox. Any other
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
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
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
                ((AppActivity) fragment.requireActivity()).activityCompositionRoot.getAdsLoader();
                FragmentActivity activity = fragment.requireActivity();
                AdProvidersController.getInstance();
                AdmobProvider.getInstance();
                // The request marks the user as not under the age of consent; nothing else is set
                // on the builder.
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters params = builder.build();

                // LOADING is sent before the update request, so it comes ahead of either outcome
                // event.
                AdProvidersController.getInstance().sendEvent(AdEvent.PROVIDER_CONSENT_FORM_LOADING);
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                // On a successful info update the form is loaded and shown. If either the update
                // or the form load fails, LOADING_ERROR is reported with the form error's code and
                // message.
                consentInformation.requestConsentInfoUpdate(
                        activity,
                        params,
                        // The form is loaded and shown again; its load result ends the progress
                        // shown for PROVIDER_CONSENT_FORM_LOADING.
                        () -> UserMessagingPlatform.loadConsentForm(
                                activity,
                                consentForm -> {
                                    // OK is reported before show; closing the form is handled by
                                    // AdmobConsentDismissListener.
                                    AdProvidersController.getInstance().sendEvent(AdEvent.PROVIDER_CONSENT_FORM_LOADING_OK);
                                    consentForm.show(activity, new AdmobConsentDismissListener());
                                },
                                formError -> AdProvidersController.getInstance().sendEventWithError(AdEvent.PROVIDER_CONSENT_FORM_LOADING_ERROR, formError.getErrorCode(), formError.getMessage())),
                        formError -> AdProvidersController.getInstance().sendEventWithError(AdEvent.PROVIDER_CONSENT_FORM_LOADING_ERROR, formError.getErrorCode(), formError.getMessage()));
                break;
        }
    }
}
