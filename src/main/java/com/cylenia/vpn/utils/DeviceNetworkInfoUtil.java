/*
 * Queries ConnectivityManager about the device's current network: its transport kind, whether it
 * is up or validated for internet, whether a VPN carries traffic, and a text summary for
 * debugging. The checks that read capabilities start from the active network; a missing network or
 * capabilities object leaves the default negative answer. Static methods take a context per call,
 * while the instance methods use the application context given to the constructor.
 * getNetworkDebugInfo combines isVpnActive, the shared AppClass.vpnController and
 * getConnectivityType into one report.
 */
package com.cylenia.vpn.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.items.VpnController;

public class DeviceNetworkInfoUtil {
    public final Context context;

    public DeviceNetworkInfoUtil(Application context){
        this.context = context;
    }

    /**
     * Uses the older lookup by network type: true whenever the platform returns an entry for
     * mobile data, whether or not it is connected.
     */
    public final boolean hasMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileNetworkInfo != null;
    }

    /**
     * Returns "mobile", "wifi", "ethernet" or "none". Cellular wins over Wi-Fi and Wi-Fi over
     * Ethernet, so a network reporting both cellular and Wi-Fi yields "mobile". Other transports,
     * no active network, or an exception give "none"; an exception is also logged.
     */
    public static String getConnectivityType(Context context) {

        String result = "none";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if(network != null) {
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

                if(capabilities != null){
                    boolean hasMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    boolean hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    boolean hasEthernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

                    if(hasMobile){
                        result = "mobile";
                    }else if(hasWifi){
                        result = "wifi";
                    }
                    else if(hasEthernet){
                        result = "ethernet";
                    }
                }
            } catch (Exception e) {
                AppLogger.logMessage("Error getting connectivity status. "+e.getMessage());
            }
        }
        return result;
    }

    /**
     * True when the active network uses a cellular, Wi-Fi or Ethernet transport, without requiring
     * validation; errors are ignored and give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if(network != null) {
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if(capabilities != null) {
                    boolean hasMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    boolean hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    boolean hasEthernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

                    if (hasMobile || hasWifi || hasEthernet) {
                        available = true;
                    }

                }
            } catch (Exception e) {
            }
        }
        return available;
    }

    /**
     * Stricter than isNetworkAvailable: the matching transport must also have
     * NET_CAPABILITY_VALIDATED, which the system sets after confirming the network reaches the
     * internet. The activity is used only to obtain the system service.
     */
    public static boolean isInternetAvailable(FragmentActivity activity){
        boolean available = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if(network != null) {
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if(capabilities != null) {
                    boolean hasMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    boolean hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    boolean hasEthernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

                    if (hasMobile || hasWifi || hasEthernet) {
                        available = true;
                    }

                }
            } catch (Exception e) {
            }
        }
        return available;
    }

    /**
     * Only a validated cellular active network counts, so a validated Wi-Fi connection returns
     * false.
     */
    public final boolean isMobileInternetAvailable(){
        boolean available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if(network != null) {
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if(capabilities != null) {
                    boolean hasMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

                    if (hasMobile) {
                        available = true;
                    }
                }
            } catch (Exception e) {
            }
        }
        return available;
    }

    /**
     * True when the active network has the VPN transport. Unlike the other checks, this one
     * tolerates a null ConnectivityManager; failures are logged, printed and reported as false.
     */
    public static boolean isVpnActive(Context context) {
        boolean vpnActive = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                try {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        vpnActive =  capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                } catch (Exception e) {
                    AppLogger.logMessage("Error getting vpn usage status. " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return vpnActive;
    }

    /**
     * With no VPN the output has two lines, such as "Vpn enabled: false" then "Enabled
     * connectivity: wifi". With a VPN, a controller description, or "Vpn not initialised." when
     * AppClass.vpnController is null, is inserted between them.
     */
    public static String getNetworkDebugInfo(Context context) {
        StringBuilder debugInfo = new StringBuilder();

        // Check if device is connected to a VPN server
        boolean vpnEnabled = isVpnActive(context);
        debugInfo.append("Vpn enabled: " + vpnEnabled);
        debugInfo.append("\n");
        if(vpnEnabled){
            VpnController vpnController = AppClass.vpnController;
            if(vpnController != null){
                debugInfo.append(vpnController.toString());
            }else{
                debugInfo.append("Vpn not initialised.");
            }
            debugInfo.append("\n");
        }

        // Check which connectivity is enabled
        String connectivityType = getConnectivityType(context);
        debugInfo.append("Enabled connectivity: " + connectivityType);

        return debugInfo.toString();
    }
}
