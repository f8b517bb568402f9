/*
 * Holds a static DEFAULT reference typed as AdQualityCore, null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventType {
    public static com.ironsource.adqualitysdk.sdk.events.AdQualityCore DEFAULT;
}
