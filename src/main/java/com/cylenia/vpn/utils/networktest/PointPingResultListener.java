package com.cylenia.vpn.utils.networktest;

/**
 * Callback for ping requests
 */
public interface PointPingResultListener {
    /**
     * Receives one PingResult, which names its host in endPoint.
     */
    void onPingResult(final PingResult result);
}
