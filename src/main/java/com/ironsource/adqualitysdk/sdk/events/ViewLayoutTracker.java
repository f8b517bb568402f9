/*
 * Offers attach and detach calls for a View; both bodies are empty, so no state is kept.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ViewLayoutTracker {
    public void attachView(android.view.View view) { }
    public void detachView(android.view.View view) { }
}
