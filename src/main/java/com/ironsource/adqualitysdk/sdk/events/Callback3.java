/*
 * Declares onStateChanged, which returns null by default, and a no-op onSessionStart.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Callback3 {
    default java.lang.Object onStateChanged() { return null; }
    default void onSessionStart() { }
}
