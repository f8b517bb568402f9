package com.cylenia.vpn.utils;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.network.RequestParams;

import java.time.Instant;
import java.util.HashMap;

/**
 * Facts about the current connection attempt (one per attempt, held in
 * AppClass.connectionInfoTracker). update() reports them to the server as a status report.
 */
public class VpnConnectionInfoTracker {
    public String protocol = "";
    public long connectionId = 0L;
    /** The connect reply's result code; a report with result 0 is not sent. */
    public int srvRequestResult = 0;
    public boolean connected = false;
    /** When the connect request started. */
    public Instant startTime = null;
    /** When the tunnel came up (OpenVPN, WireGuard). */
    public Instant startedAt = null;
    /** When the tunnel's state last changed (SSTP). */
    public Instant changeTime = null;

    /** Queues a status report with the current facts. */
    public void update() {
        HashMap<String, String> stats = new HashMap<>();
        stats.put(RequestParams.RESULT, String.valueOf(srvRequestResult));
        stats.put(RequestParams.CONNECTION_ID, String.valueOf(connectionId));
        stats.put("protocol", protocol);
        stats.put("connected", connected ? "1" : "0");
        stats.put("start_time", String.valueOf(seconds(startTime)));
        Instant changed = changeTime != null && (startedAt == null || changeTime.isAfter(startedAt)) ? changeTime : startedAt;
        stats.put("change_time", String.valueOf(seconds(changed)));
        if (AppClass.instance != null && AppClass.instance.apiQueue != null) {
            AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_STATUS_REPORT, stats);
        }
    }

    private static long seconds(Instant instant) {
        return instant == null ? 0L : instant.getEpochSecond();
    }
}
