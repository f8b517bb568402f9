/*
 * Decides whether a View is accepted; as written, accepts returns false for every view.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ViewFilter {
    public boolean accepts(android.view.View p0) { return false; }
}
