package com.cylenia.vpn.network.requests;

import com.cylenia.vpn.network.NetRequests;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.retry.RetryResponseHandler;

public class ActionRequestWithRetry {
    public final NetRequests netRequests;
    public final Map params;
    public int retries = 0;
    public final ActionResponseListener listener;
    public final String requestTag;

    public ActionRequestWithRetry(NetRequests netRequests, LinkedHashMap params, ActionResponseListener listener, String requestTag) {
        this.netRequests = netRequests;
        this.params = params;
        this.listener = listener;
        this.requestTag = requestTag;
    }

    public void sendWithRetry() {
        RetryResponseHandler responseHandler = new RetryResponseHandler(this);
        RetryResponseHandler errorHandler = new RetryResponseHandler(this);
        netRequests.request(params, responseHandler, errorHandler, requestTag);
    }
}
