// Stand-in for de.blinkt.openvpn.VpnProfile of the OpenVPN for Android engine (not served by any
// registry). It holds what ConfigParser read from an .ovpn text plus the settings the app sets
// (name, credentials, per-app rules, temporary-profile data) and checks that the profile can be
// started. Written from this app's calls; the fields the app sets keep the engine's names.
package de.blinkt.openvpn;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import zerahide.vpn.R;

public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mName = "";
    public String mProfileCreator = "";
    public String mUsername = "";
    public String mPassword = "";
    /** With true, mAllowedAppsVpn lists the apps kept out of the tunnel. */
    public boolean mAllowedAppsVpnAreDisallowed = false;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mTemporaryProfile = false;
    public int mVersion = 0;
    public UUID mUuid = UUID.randomUUID();
    /** Set by the app right after the profile is made; the code names it no further. */
    public boolean p = false;

    /** One "remote" line: where the tunnel goes. */
    public static class Remote implements Serializable {
        private static final long serialVersionUID = 1L;
        public final String host;
        public final int port;
        public final boolean udp;

        public Remote(String host, int port, boolean udp) {
            this.host = host;
            this.port = port;
            this.udp = udp;
        }

        @Override
        public String toString() {
            return host + ":" + port + (udp ? " udp" : " tcp");
        }
    }

    public final List<Remote> remotes = new ArrayList<>();
    public String caCert = "";
    public String clientCert = "";
    public String clientKey = "";
    public boolean authUserPass = false;
    public boolean client = false;
    public String cipher = "";
    public final List<String> dnsServers = new ArrayList<>();

    /**
     * R.string.no_error_found when the profile can be started, else the id of the text that says
     * what is missing: a remote or a CA certificate. (User name and password are set after the
     * check; the tunnel asks for them when it authenticates.)
     */
    public int checkProfile(Context context) {
        if (remotes.isEmpty()) {
            return R.string.openvpn_error_no_remote;
        }
        if (caCert.trim().isEmpty()) {
            return R.string.openvpn_error_no_ca;
        }
        return R.string.no_error_found;
    }
}
