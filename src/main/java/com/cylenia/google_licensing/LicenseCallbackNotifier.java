package com.cylenia.google_licensing;

import java.lang.ref.Reference;

public final class LicenseCallbackNotifier implements Runnable {
    public final LicensingUtil.MyLicenseCheckerCallback callbackHolder;

    public LicenseCallbackNotifier(LicensingUtil.MyLicenseCheckerCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void run() {
        LicensingUtil.MyLicenseCheckerCallback callbackHolder = this.callbackHolder;
        Reference reference = callbackHolder.callbackRef;
        // If the caller's callback has already been garbage collected, nothing is reported.
        if (reference != null && reference.get() != null) {
            LicensingUtil.LicensingUtilCheckCallback checkCallback = (LicensingUtil.LicensingUtilCheckCallback) reference.get();
            String userId = LicensingUtil.preferences.getString("userId", "");
            String signedData = LicensingUtil.preferences.getString("lastSignedData", "");
            String signature = LicensingUtil.preferences.getString("lastSignature", "");
            int errorCode = 0;
            try {
                String error = LicensingUtil.preferences.getString("lastError", "");
                // A missing or non-numeric lastError makes parseInt throw, which leaves the code
                // at 0.
                errorCode = Integer.parseInt(error);
            } catch (Exception ignored) {
            }

            checkCallback.onResult(errorCode, userId, signedData, signature);
        }
    }
}
