/*
 * Stand-in for the Facebook SDK's app-event logger, which reports to Facebook's hosts and can't
 * be reached here. It only records that the app was activated.
 */
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    public static volatile boolean activated;

    private AppEventsLogger() {
    }

    public static void activateApp(Application application, String applicationId) {
        activated = true;
    }
}
