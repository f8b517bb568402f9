/*
 * Holds a public reference to an AdQualityCore, null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class AdQualityTasks {
    public com.ironsource.adqualitysdk.sdk.events.AdQualityCore core;
}
