/*
 * Adds a no-op onReady default to the hooks inherited from Callback3.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Callback extends com.ironsource.adqualitysdk.sdk.events.Callback3 {
    default void onReady() { }
}
