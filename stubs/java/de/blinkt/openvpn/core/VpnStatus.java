// Stand-in for de.blinkt.openvpn.core.VpnStatus of the OpenVPN for Android engine (not served by
// any registry): the engine's log, of which the app uses logException.
package de.blinkt.openvpn.core;

import android.util.Log;

public class VpnStatus {
    public static void logException(String context, Exception e) {
        Log.e("OpenVPN", context + ": " + e.getMessage(), e);
    }
}
