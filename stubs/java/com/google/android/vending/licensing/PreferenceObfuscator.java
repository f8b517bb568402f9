// Stand-in for the Google Play licensing library (com.google.android.vending.licensing, the app's own
// build of it; not on Maven Central): only the members the app calls. It always refuses: every
// check answers "not licensed" and nothing here ever allows access or writes signed data.
package com.google.android.vending.licensing;

import android.content.SharedPreferences;

/** Reads and writes string preferences through an Obfuscator. */
public class PreferenceObfuscator {
    private final SharedPreferences preferences;
    private final Obfuscator obfuscator;
    private SharedPreferences.Editor editor;

    public PreferenceObfuscator(SharedPreferences preferences, Obfuscator obfuscator) {
        this.preferences = preferences;
        this.obfuscator = obfuscator;
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, obfuscator.obfuscate(value, key));
    }

    /** A missing or unreadable value gives the default. */
    public String getString(String key, String defValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defValue;
        }
        try {
            return obfuscator.unobfuscate(stored, key);
        } catch (ValidationException e) {
            return defValue;
        }
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
