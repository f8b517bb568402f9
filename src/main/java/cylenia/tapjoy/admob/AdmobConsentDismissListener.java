package cylenia.tapjoy.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Dismissal is ignored entirely, including any FormError passed in.
 */
public final class AdmobConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
        // Nothing to do when the consent form is dismissed.
    }
}
