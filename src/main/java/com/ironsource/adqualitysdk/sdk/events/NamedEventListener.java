/*
 * A listener that takes one string event; the default implementation ignores it.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface NamedEventListener {
    default void onEvent(java.lang.String str) { }
}
