/*
 * An eager singleton holding one final ConfigLookup. getDefault and getInstance return the same
 * instance, and getConfigLookup and getLoader return the same lookup.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ServiceRegistry {
    public static com.ironsource.adqualitysdk.sdk.events.ServiceRegistry getDefault() { return INSTANCE; }
    /**
     * Class initialization finishes before any static method body runs, so getDefault above never
     * sees null, even though it is declared first.
     */
    private static final com.ironsource.adqualitysdk.sdk.events.ServiceRegistry INSTANCE = new ServiceRegistry();
    public static com.ironsource.adqualitysdk.sdk.events.ServiceRegistry getInstance() { return INSTANCE; }
    public com.ironsource.adqualitysdk.sdk.events.ConfigLookup getConfigLookup() { return this.configLookup; }
    public final com.ironsource.adqualitysdk.sdk.events.ConfigLookup configLookup = new com.ironsource.adqualitysdk.sdk.events.ConfigLookup();
    public com.ironsource.adqualitysdk.sdk.events.ConfigLookup getLoader() { return configLookup; }
}
