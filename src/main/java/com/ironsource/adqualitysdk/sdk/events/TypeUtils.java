package com.ironsource.adqualitysdk.sdk.events;

public class TypeUtils {
    /** Truthiness of a script value: null and false are false, numbers are true unless 0, strings unless empty. */
    public static boolean toBoolean(java.lang.Object p0) {
        if (p0 == null) return false;
        if (p0 instanceof Boolean) return (Boolean) p0;
        if (p0 instanceof Number) return ((Number) p0).doubleValue() != 0;
        if (p0 instanceof CharSequence) return ((CharSequence) p0).length() > 0;
        return true;
    }
    public static java.lang.Object createProxy(java.lang.Class p0, java.lang.Object p1, com.ironsource.adqualitysdk.sdk.events.ProxyCallHandler p2) { return null; }
}
