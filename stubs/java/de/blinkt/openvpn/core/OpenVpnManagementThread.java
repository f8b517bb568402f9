// Stand-in for de.blinkt.openvpn.core.OpenVpnManagementThread of the OpenVPN for Android engine
// (not served by any registry): a pause callback and a pause of the running tunnel, the members
// the app's code uses.
package de.blinkt.openvpn.core;

public class OpenVpnManagementThread {
    public PauseCallback pauseCallback = null;
    public volatile boolean paused = false;

    public interface PauseCallback {
        boolean shouldPause();
    }

    public void pause() {
        paused = true;
    }
}
