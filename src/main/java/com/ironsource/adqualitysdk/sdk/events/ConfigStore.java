/*
 * Holds one HashMap of networks shared by the whole process, plus two static index counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ConfigStore {
    public static int indexA;
    public static int indexB;
    public static java.lang.String decode(java.lang.String p0, boolean p1, int[] p2) { return null; }
    public static java.util.Map networks = new java.util.HashMap();
}
