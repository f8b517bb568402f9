/*
 * Offers a connection check and listener registration; isConnected reports false and register does
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class NetworkMonitor {
    public boolean isConnected() { return false; }
    public void register(Object listener) { }
}
