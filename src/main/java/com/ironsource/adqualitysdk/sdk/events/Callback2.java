/*
 * Declares onFrame and run as no-op defaults for implementers to override.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Callback2 {
    default void onFrame() { }
    default void run() { }
}
