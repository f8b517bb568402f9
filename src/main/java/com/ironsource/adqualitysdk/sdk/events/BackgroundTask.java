/*
 * Offers an overridable execute method as the entry point for one unit of work.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BackgroundTask {
    public void execute() { }
}
