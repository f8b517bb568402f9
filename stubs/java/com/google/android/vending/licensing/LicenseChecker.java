// Stand-in for the Google Play licensing library (com.google.android.vending.licensing, the app's own
// build of it; not on Maven Central): only the members the app calls. It always refuses: every
// check answers "not licensed" and nothing here ever allows access or writes signed data.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    private final Policy policy;

    public LicenseChecker(Context context, Policy policy) {
        this.policy = policy;
    }

    /** No licensing service can be reached here: the answer is always NOT_LICENSED. */
    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            policy.processServerResponse(Policy.NOT_LICENSED, null);
            callback.dontAllow(Policy.NOT_LICENSED);
        });
    }
}
