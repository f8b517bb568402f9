/*
 * Receives the consent info update and consent form load results and moves AdMob setup to its next
 * step. A successful update either loads the consent form, whose success shows it with a
 * ConsentFormDismissCallback, or goes straight to Mobile Ads initialization. Each failure goes to
 * the provider's handleFormError. One class serves all four listener roles, so a new instance is
 * passed for each pair.
 */
package cylenia.tapjoy.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;

public final class ConsentCallbacks implements
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final AdmobProvider provider;

    public ConsentCallbacks(AdmobProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation formGateway = provider.consentInformation;
        int consentAvailable = formGateway.getConsentStatus();

        // status 2: consent is required, so a form is loaded when available
        if (consentAvailable == 2 && formGateway.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(
                    provider.activity,
                    new ConsentCallbacks(provider),
                    new ConsentCallbacks(provider));
        } else {
            // Any other status, or a required form that is not available, skips the form and
            // initializes Mobile Ads directly.
            MobileAds.initialize(provider.activity, new AdmobInitListener(provider));
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Handle the error.
        provider.handleFormError(formError);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        // A form that fails to load ends initialization through handleFormError rather than
        // falling back to Mobile Ads initialization.
        provider.handleFormError(formError);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Handle success.
        AdProvidersController.getInstance().sendEventWithError(
                AdEvent.INITIALIZATION_IN_PROGRESS,
                0,
                "Consent form loaded");

        consentForm.show(provider.activity, new ConsentFormDismissCallback(provider));
    }
}
