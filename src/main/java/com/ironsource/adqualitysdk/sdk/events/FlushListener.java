/*
 * Declares flush as a no-op default for implementers to override.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface FlushListener {
    default void flush() { }
}
