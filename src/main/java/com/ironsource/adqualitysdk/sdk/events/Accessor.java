/*
 * Generic accessor whose getField and get both default to returning null unless an implementer
 * overrides them.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Accessor<T> {
    default java.lang.reflect.Field getField() { return null; }
    default java.lang.Object get() { return null; }
}
