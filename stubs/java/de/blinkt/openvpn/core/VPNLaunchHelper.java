// Stand-in for de.blinkt.openvpn.core.VPNLaunchHelper of the OpenVPN for Android engine (not
// served by any registry): startOpenVpn hands the profile to the stand-in OpenVPNService.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    public static void startOpenVpn(VpnProfile profile, Context context) {
        OpenVPNService.start(context, profile);
    }
}
