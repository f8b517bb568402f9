/*
 * Keeps two raw maps, reports and states, which have no initializer and stay null until something
 * assigns them.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Reporter {
    public java.util.Map reports;
    public java.util.Map states;
}
