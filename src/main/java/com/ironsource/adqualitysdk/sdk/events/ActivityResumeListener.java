/*
 * Base class whose onResumed and onPaused hooks return null unless a subclass overrides them.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ActivityResumeListener {
    public java.lang.Object onResumed(android.app.Activity p0) { return null; }
    public java.lang.Object onPaused(android.app.Activity p0) { return null; }
}
