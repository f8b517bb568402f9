/*
 * A single-method interface whose default run does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ViewVisibilityChecker {
    default void run() { }
}
