/*
 * A one-method listener for a string result, with an empty default.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ResultListener {
    default void onResult(java.lang.String str) { }
}
