// Stand-in for the SSTP engine's preference setters (melvizo.osc.preference.accessor; the engine is
// not served by any registry), under the name the app's code calls: b(value, key, prefs) stores a
// boolean, int, string, string set or Uri under the key's name.
package melvizo.osc.preference;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class accessor {
    private accessor() {
    }

    public static void b(boolean value, OscPreference key, SharedPreferences prefs) {
        prefs.edit().putBoolean(key.name(), value).apply();
    }

    public static void b(int value, OscPreference key, SharedPreferences prefs) {
        prefs.edit().putInt(key.name(), value).apply();
    }

    public static void b(String value, OscPreference key, SharedPreferences prefs) {
        prefs.edit().putString(key.name(), value).apply();
    }

    public static void b(Set<String> value, OscPreference key, SharedPreferences prefs) {
        prefs.edit().putStringSet(key.name(), new HashSet<>(value)).apply();
    }

    public static void b(Uri value, OscPreference key, SharedPreferences prefs) {
        prefs.edit().putString(key.name(), value != null ? value.toString() : "").apply();
    }
}
