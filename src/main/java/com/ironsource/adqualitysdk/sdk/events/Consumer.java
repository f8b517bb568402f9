/*
 * Declares an empty interface with no methods to implement.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Consumer {
}
