// Stand-in for de.blinkt.openvpn.core.OpenVPNThread of the OpenVPN for Android engine (not served
// by any registry): stop() ends the running tunnel of the stand-in OpenVPNService, which then
// reports DISCONNECTED. Nothing happens when no tunnel runs.
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    public static void stop() {
        OpenVPNService.stopTunnel();
    }
}
