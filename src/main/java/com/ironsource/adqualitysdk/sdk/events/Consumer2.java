/*
 * Declares accept for a single string as a no-op default.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Consumer2 {
    default void accept(java.lang.String str) { }
}
