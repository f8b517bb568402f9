/*
 * Turns OpenVPN config text into a profile for the bundled OpenVPN engine, fills in name,
 * credentials and excluded apps, saves it as the temporary profile and launches the engine with
 * it. A failure before launch surfaces as a RemoteException carrying a message, except a failed
 * profile write, which is logged and rethrown as a RuntimeException.
 */
package com.cylenia.vpn.vpn.ovpn;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cylenia.vpn.utils.Preferences;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.HashSet;

import zerahide.vpn.R;

public class OpenVpnApi {

    public static void startVpn(Context context, String content, String name, String user, String auth) throws RemoteException {

        // Null or empty text is refused before any parsing.
        if (TextUtils.isEmpty(content))
            throw new RemoteException("config is empty");

        ConfigParser cp = new ConfigParser();
        try {

            cp.parseConfig(new StringReader(content));
            VpnProfile vp = cp.convertProfile();
            vp.p = true;

            vp.mName = name;
            // checkProfile returns a string resource id; only the no-error id lets the launch go
            // ahead, and any other id is turned into the exception message.
            if (vp.checkProfile(context) == R.string.no_error_found) {
                vp.mProfileCreator = context.getPackageName();
                vp.mUsername = user;
                vp.mPassword = auth;

                // Copying into a set collapses duplicate package names; a non-empty set turns the
                // allowed-apps list into a disallow list, so those apps stay outside the VPN.
                HashSet<String> excludedApps = new HashSet<>(Preferences.getExcludedApps());
                if(excludedApps.size() > 0) {
                    vp.mAllowedAppsVpnAreDisallowed = true;
                    vp.mAllowedAppsVpn.addAll(excludedApps);
                }

                vp.mTemporaryProfile = true;

                // The profile is kept in ProfileManager as well as written to disk; because the
                // temporary flag is set just above, the fixed temporary file name below is the one
                // always used.
                ProfileManager.tmpprofile = vp;
                vp.mVersion++;
                String fileName = vp.mUuid.toString() + ".vp";
                if (vp.mTemporaryProfile) {
                    fileName = "temporary-vpn-profile" + ".vp";
                }

                try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                     ObjectOutputStream out = new ObjectOutputStream(fos)) {
                    out.writeObject(vp);
                    out.flush();
                    out.close();

                } catch (IOException e) {
                    VpnStatus.logException("saving VPN profile", e);
                    throw new RuntimeException(e);
                }
                VPNLaunchHelper.startOpenVpn(vp, context);
            } else {
                throw new RemoteException(context.getString(vp.checkProfile(context)));
            }
        } catch (IOException | ConfigParser.ConfigParseError e) {
            throw new RemoteException(e.getMessage());
        }

    }
}
