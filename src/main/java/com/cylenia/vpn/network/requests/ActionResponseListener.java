package com.cylenia.vpn.network.requests;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result of an ActionRequestWithRetry: the parsed reply, or the error once the retries are spent.
 */
public interface ActionResponseListener {
    void onSuccess(JSONObject response);

    void onError(VolleyError error);
}
