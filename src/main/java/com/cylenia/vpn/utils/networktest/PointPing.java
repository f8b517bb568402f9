/*
 * Pairs a host with the listener that receives its PingResult, and offers a lenient float parser.
 */
package com.cylenia.vpn.utils.networktest;

/**
 * Used to ping
 */
public class PointPing {
    public final String host;
    public final PointPingResultListener listener;

    public PointPing(String host, PointPingResultListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Returns 0 for null or for text that Float.parseFloat rejects; for example, "abc" gives 0.0
     * and "12.5" gives 12.5.
     */
    public static float parseFloatOrZero(String s) {
        float parsed;
        try {
            parsed = Float.parseFloat(s);
        } catch (Exception e) {
            parsed = 0.00f;
        }
        return parsed;
    }

}
