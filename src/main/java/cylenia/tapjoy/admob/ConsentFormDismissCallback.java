/*
 * Finishes the consent step after the form closes: an error goes to handleFormError, which ends
 * the initializing state, while a clean dismissal reports progress and starts Mobile Ads
 * initialization with an AdmobInitListener.
 */
package cylenia.tapjoy.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import cylenia.tapjoy.AdEvent;
import cylenia.tapjoy.AdProvidersController;

public final class ConsentFormDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final AdmobProvider provider;

    public ConsentFormDismissCallback(AdmobProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A null error means the form closed without failure.
        if (formError != null) {
            // Consent error.
            provider.handleFormError(formError);
            return;
        }

        // consent was obtained
        AdProvidersController.getInstance().sendEventWithError(
                AdEvent.INITIALIZATION_IN_PROGRESS,
                0,
                "Consent obtained");

        MobileAds.initialize(provider.activity, new AdmobInitListener(provider));
    }
}
