/*
 * Optional hooks for an activity starting and stopping; both default to doing nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ActivityListener {
    default void onActivityStarted(android.app.Activity activity) { }
    default void onActivityStopped(android.app.Activity activity) { }
}
