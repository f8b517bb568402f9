/*
 * Gives each queue its own list of items and lock object, plus static counter and offset values.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventQueue {
    public static int counter;
    public static int offset;
    public java.lang.Object lock;
    public java.util.List items;
    public static class Item {
    }
}
