/*
 * Mutable holder for one host's ping statistics. It is created with the target host, filled in
 * field by field, and printed in full by toString.
 */
package com.cylenia.vpn.utils.networktest;

import java.util.ArrayList;

/**
 * Ping result of the test
 */
public class PingResult {
    /**
     * The reference is final, but the list stays mutable so each round-trip time can be appended.
     */
    public final ArrayList<Float> pingTimes = new ArrayList<>();
    public float min = 0.0f;
    public float avg = 0.0f;
    public float max = 0.0f;
    public float mdev = 0.0f;
    public int sent = 0;
    public int received = 0;
    public float loss = 0.0f;
    public String endPoint;

    public PingResult(String host) {
        endPoint = host;
    }

    @Override
    public final String toString() {
        return "PingResult{" +
                "pingTimes=" + pingTimes +
                ", min=" + min +
                ", avg=" + avg +
                ", max=" + max +
                ", mdev=" + mdev +
                ", sent=" + sent +
                ", received=" + received +
                ", loss=" + loss +
                ", endPoint='" + endPoint + '\'' +
                '}';
    }
}
