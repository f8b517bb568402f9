/*
 * Declares a touch callback that receives the source, the view and the MotionEvent; the default
 * returns false and does nothing else.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class TouchSource {
    public static interface TouchListener {
        default boolean onTouch(com.ironsource.adqualitysdk.sdk.events.TouchSource source, android.view.View view, android.view.MotionEvent event) { return false; }
    }
}
