/*
 * Gathers static helpers. Two of them build touch and click listeners from one object. The others
 * attach info, completion, error, prepared, progress and touch handling, and each of those takes
 * two objects.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ListenerFactory {
    public static android.view.View.OnTouchListener createOnTouchListener(java.lang.Object p0) { return null; }
    public static android.view.View.OnClickListener createOnClickListener(java.lang.Object p0) { return null; }
    public static void attachInfo(java.lang.Object p0, java.lang.Object p1) { }
    public static void attachCompletion(java.lang.Object p0, java.lang.Object p1) { }
    public static void attachError(java.lang.Object p0, java.lang.Object p1) { }
    public static void attachPrepared(java.lang.Object p0, java.lang.Object p1) { }
    public static void attachProgress(java.lang.Object p0, java.lang.Object p1) { }
    public static void attachTouch(java.lang.Object p0, java.lang.Object p1) { }
}
