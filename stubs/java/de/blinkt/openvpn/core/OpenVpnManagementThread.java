// Stand-in for de.blinkt.openvpn.core.OpenVpnManagementThread of the OpenVPN for Android engine
// (not served by any registry): the members are the ones the app's code names (k, k.a(), p()),
// a pause callback and a pause of the running tunnel.
package de.blinkt.openvpn.core;

public class OpenVpnManagementThread {
    public PauseCallback k = null;
    public volatile boolean paused = false;

    public interface PauseCallback {
        boolean a();
    }

    public void p() {
        paused = true;
    }
}
