/*
 * Static entry points for walking a View hierarchy or an Activity's views against a Class, two
 * flags and lists, and for finding a view's Activity. As written, walk and getActivity return
 * null, matches returns false and walkActivity does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ViewTreeWalker {
    public static java.lang.Object walk(android.view.View p0, java.lang.Class p1, boolean p2, boolean p3, java.util.List p4, java.util.List p5, java.util.ArrayList p6) { return null; }
    public static android.app.Activity getActivity(android.view.View p0) { return null; }
    public static void walkActivity(android.app.Activity p0, java.lang.Class p1, boolean p2, java.util.List p3, java.util.List p4, java.util.ArrayList p5) { }
    public static boolean matches(android.view.View p0, java.lang.Class p1, Object p2, java.util.List p3, java.util.List p4) { return false; }
}
