/*
 * Holds a JSON config and a defaults object for each reader, plus static index counters shared by
 * all readers. Among its methods, load returns a list, count returns an int, and handle takes one
 * string.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ConfigReader {
    public static int indexB;
    public static int indexA;
    public org.json.JSONObject config;
    public static java.lang.String decodeKey(int[] p0, int p1) { return null; }
    public java.lang.Object defaults;
    public static java.lang.String buildKey(char p0, int p1, int p2) { return null; }
    public void handle(java.lang.String p0) { }
    public java.util.List load() { return null; }
    public int count() { return 0; }
}
