// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which is not served:
// only the members the app calls. Consent information lives in plain fields; the form is a placeholder
// that is dismissed at once without error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    /** Shows the placeholder form: consent counts as obtained and the form closes without error. */
    public void show(Activity activity, final OnConsentFormDismissedListener listener) {
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
