/*
 * Base class whose resume, pause and destroy hooks do nothing until a subclass overrides them;
 * ActivityProvider can register it.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ActivityCallbacks2 {
    public void onActivityResumed(android.app.Activity activity) { }
    public void onActivityPaused(android.app.Activity activity) { }
    public void onActivityDestroyed(android.app.Activity activity) { }
}
