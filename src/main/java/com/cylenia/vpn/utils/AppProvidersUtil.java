/*
 * Reports whether Google Play services on the device meet the version this app was built against,
 * using the light availability checker with the application instance as context.
 */
package com.cylenia.vpn.utils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.cylenia.vpn.AppClass;

public class AppProvidersUtil {

    public static boolean isGooglePlayServicesAvailable(){
        boolean result = false;
        try{
            GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
            AppClass app = AppClass.instance;
            int gsaResult = availability.isGooglePlayServicesAvailable(app, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if(gsaResult == ConnectionResult.SUCCESS){
                result = true;
            }
        }catch(Exception ignore){
        }
        return result;
    }
}
