package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the resolvers that stand for one outside SDK: each maps encoded class keys to that
 * SDK's classes (findClass), names its handlers (createHandlerMap) and reads one field value
 * (readFieldValue). The target name given to the constructor is the value the resolver starts
 * with; setValue replaces it.
 */
public abstract class ResolverBase {
    // Counters the callers step around their calls; only their parity is ever read.
    public static int indexA;
    public static int indexB = 1;

    public String value;
    private HashMap handlers;

    protected ResolverBase(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Looks the key up through findClass; when strict, an unknown key is an error. */
    public Class findClass(String name, boolean strict) {
        Class found = findClass(name);
        if (found == null && strict) {
            throw new IllegalArgumentException(name);
        }
        return found;
    }

    /** The handler map, made once on first use. */
    public Object resolve() {
        if (handlers == null) {
            HashMap map = createHandlerMap();
            handlers = map != null ? map : new HashMap();
        }
        return handlers;
    }

    public Class findClass(String name) {
        return null;
    }

    public HashMap createHandlerMap() {
        return new HashMap();
    }

    public String readFieldValue() {
        return value;
    }

    public String decode() {
        return value;
    }

    /** A function the resolver exposes: takes its arguments and the calling context. */
    public interface Function2 {
        Object invoke(List<Object> args, CallContext context);
    }

    /** One named entry of createHandlerMap. */
    public interface Handler {
        Object invoke(List<Object> args, CallContext context);
    }
}
