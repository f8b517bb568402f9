/*
 * Holds a static index, two character slots and a row and column for each, kept beside a shared
 * lock object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class PairDecodeState {
    public static java.lang.Object lock = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
