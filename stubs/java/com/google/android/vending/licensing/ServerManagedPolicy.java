// Stand-in for the Google Play licensing library (com.google.android.vending.licensing, the app's own
// build of it; not on Maven Central): only the members the app calls. It always refuses: every
// check answers "not licensed" and nothing here ever allows access or writes signed data.
package com.google.android.vending.licensing;

import android.content.Context;

/** Remembers the last answer; only a LICENSED answer would allow access, and none ever comes. */
public class ServerManagedPolicy implements Policy {
    private final PreferenceObfuscator preferences;
    private int lastResponse = RETRY;

    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
        this.preferences = new PreferenceObfuscator(
                context.getSharedPreferences("com.google.android.vending.licensing.ServerManagedPolicy", Context.MODE_PRIVATE),
                obfuscator);
    }

    @Override
    public void processServerResponse(int response, Object rawData) {
        lastResponse = response;
        preferences.putString("lastResponse", Integer.toString(response));
        preferences.commit();
    }

    @Override
    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }
}
