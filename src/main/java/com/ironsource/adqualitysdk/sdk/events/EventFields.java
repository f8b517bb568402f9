/*
 * Holds the static TIME_KEY name, null until assigned.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventFields {
    public static java.lang.String TIME_KEY;
}
