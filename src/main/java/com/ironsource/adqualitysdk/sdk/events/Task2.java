/*
 * An interface whose default cancel returns null and whose default run does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Task2 {
    default java.lang.Object cancel() { return null; }
    default void run() { }
}
