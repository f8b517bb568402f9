// Stand-in for de.blinkt.openvpn.api.ExternalAppDatabase of the OpenVPN for Android engine (not
// served by any registry): the set of apps allowed to use the engine, kept under "allowed_apps"
// in the engine's preferences. Members under the names the app's code calls (a, a(Set)).
package de.blinkt.openvpn.api;

import android.content.Context;

import de.blinkt.openvpn.core.Preferences;

import java.util.HashSet;
import java.util.Set;

public class ExternalAppDatabase {
    public final Context a;

    public ExternalAppDatabase(Context context) {
        this.a = context;
    }

    public void a(Set<String> allowedApps) {
        Preferences.a(a).edit().putStringSet("allowed_apps", new HashSet<>(allowedApps)).apply();
    }
}
