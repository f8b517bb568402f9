/*
 * Turns caught Throwables into JSON summaries and Android warning logs. Every report overload ends
 * in the six-flag form, which logs only when at least one flag is true and uses the ErrorReporter
 * tag when the given tag is null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    
    /** What a failure says: its class, message and the frames of its stack. */
    public static org.json.JSONObject describe(java.lang.Throwable p0) {
        org.json.JSONObject out = new org.json.JSONObject();
        try {
            out.put("type", p0.getClass().getName());
            // String.valueOf stores a null message as the text null, so the message key is always
            // present.
            out.put("message", String.valueOf(p0.getMessage()));
            org.json.JSONArray frames = new org.json.JSONArray();
            for (StackTraceElement e : p0.getStackTrace()) {
                frames.put(e.toString());
            }
            out.put("stack", frames);
        } catch (org.json.JSONException ignored) {
        }
        return out;
    }
    
    /** Logs a failure the package caught; the flags say whether to log it at all. */
    public static void report(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2, boolean p3, boolean p4, boolean p5) {
        if (p3 || p4 || p5) {
            android.util.Log.w(p0 != null ? p0 : TAG, p1, p2);
        }
    }
    
    public static void report(java.lang.String p0, java.lang.String p1, Object p2, boolean p3, boolean p4, boolean p5) {
        // A third argument that is not a Throwable becomes null, so the warning is logged without
        // a stack trace.
        report(p0, p1, p2 instanceof Throwable ? (Throwable) p2 : null, p3, p4, p5);
    }
    
    public static void report(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2, boolean p3) {
        report(p0, p1, p2, p3, p3, p3);
    }
    
    public static void report(java.lang.String p0, java.lang.String p1, java.lang.Exception p2, boolean p3) {
        report(p0, p1, (Throwable) p2, p3, p3, p3);
    }
    
    public static void report(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Throwable p3) {
        // Always logs, joining the two texts with a space: "load" and "failed" become "load
        // failed".
        report(p0, p1 + " " + p2, p3, true, true, true);
    }
}
