// Stand-in for de.blinkt.openvpn.api.ExternalAppDatabase of the OpenVPN for Android engine (not
// served by any registry): the set of apps allowed to use the engine, kept under "allowed_apps"
// in the engine's preferences.
package de.blinkt.openvpn.api;

import android.content.Context;

import de.blinkt.openvpn.core.Preferences;

import java.util.HashSet;
import java.util.Set;

public class ExternalAppDatabase {
    public final Context context;

    public ExternalAppDatabase(Context context) {
        this.context = context;
    }

    public void setAllowedApps(Set<String> allowedApps) {
        Preferences.getDefaultSharedPreferences(context).edit().putStringSet("allowed_apps", new HashSet<>(allowedApps)).apply();
    }
}
