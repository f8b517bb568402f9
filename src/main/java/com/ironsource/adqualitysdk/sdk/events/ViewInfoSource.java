/*
 * Declares the InfoListener callback, which receives the source and a View; its default onInfo
 * does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ViewInfoSource {
    public static interface InfoListener {
        default void onInfo(com.ironsource.adqualitysdk.sdk.events.ViewInfoSource source, android.view.View view) { }
    }
}
