package cylenia.tapjoy.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;

/**
 * One class serves all four listener roles; each registration gets a fresh instance bound to the
 * same provider.
 */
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
        zzl formGateway = provider.consentInformation;
        boolean statusKnown;
        // The flag is read while holding the lock on formGateway.d. The stored consent status is
        // read only when the flag is set; otherwise 0 is used.
        synchronized (formGateway.d) {
            statusKnown = formGateway.f;
        }
        int consentAvailable = statusKnown ? formGateway.a.b.getInt("consent_status", 0) : 0;

        // status 2: consent is required, so a form is loaded when available
        if (consentAvailable == 2 && formGateway.a()) {
            UserMessagingPlatform.a(
                    provider.activity,
                    new ConsentCallbacks(provider),
                    new ConsentCallbacks(provider));
        } else {
            // Any other status, or no form, starts the Mobile Ads SDK directly, and
            // AdmobInitListener takes over.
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
        // A failed form load ends initialization the same way an info update failure does.
        provider.handleFormError(formError);
    }

    @Override
    public final void onConsentFormLoadSuccess(zzbe consentForm) {
        // Handle success.
        AdProvidersController.getInstance().sendEventWithError(
                AdEvent.INITIALIZATION_IN_PROGRESS,
                0,
                "Consent form loaded");

        // The form is shown right after it loads; the SDK start waits for the dismiss callback.
        consentForm.a(provider.activity, new ConsentFormDismissCallback(provider));
    }
}
