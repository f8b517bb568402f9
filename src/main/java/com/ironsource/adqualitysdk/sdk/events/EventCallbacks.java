/*
 * Nests a Callback interface with a no-op onReady, separate from the top-level Callback type.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventCallbacks {
    public static interface Callback {
        default void onReady() { }
    }
}
