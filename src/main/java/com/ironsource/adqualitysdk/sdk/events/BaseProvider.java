/*
 * Gives providers a common base. Here argAt and extract both read one typed argument from a call's
 * list through getArg, and invoke takes a method name, its arguments and a CallContext.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BaseProvider {
    /**
     * For a two-element list, index 1 gives the second element cast to the class and index 2 gives
     * null. A negative index passes the size check and makes List.get throw, and an element of
     * another type makes Class.cast throw ClassCastException.
     */
    public static java.lang.Object argAt(java.util.List p0, int p1, java.lang.Class p2) { return getArg(p0, p1, p2); }
    /** The argument at index as the given type, or null when the list is shorter. */
    public static <T> T getArg(java.util.List p0, int p1, java.lang.Class<T> p2) { return p1 < p0.size() ? p2.cast(p0.get(p1)) : null; }
    public java.util.List getArgList(java.util.List p0, int p1) { return null; }
    public static java.lang.Object extract(java.util.List p0, int p1, java.lang.Class p2) { return getArg(p0, p1, p2); }
    public java.lang.reflect.Field getField() { return null; }
    public java.lang.Object name() { return null; }
    public java.lang.Object invoke(java.lang.String method, java.util.List<Object> args, com.ironsource.adqualitysdk.sdk.events.CallContext context) { return null; }
}
