package com.ironsource.adqualitysdk.sdk.events;

public class ConfigLookup {
    /** Reads the public static String field of the given class by name; null when it has none. */
    public String getStaticString(Class<?> owner, String name) {
        try {
            Object value = owner.getField(name).get(null);
            return value instanceof String ? (String) value : null;
        } catch (Exception e) {
            return null;
        }
    }
    
    public String resolve(Class p0, String p1) { return getStaticString(p0, p1); }
    
    public String getString(Class p0, String p1) { return getStaticString(p0, p1); }
}
