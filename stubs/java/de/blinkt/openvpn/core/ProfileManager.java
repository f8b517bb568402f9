// Stand-in for de.blinkt.openvpn.core.ProfileManager of the OpenVPN for Android engine (not served
// by any registry): only the temporary profile, which the app sets before it starts the tunnel.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    public static VpnProfile tmpprofile = null;
}
