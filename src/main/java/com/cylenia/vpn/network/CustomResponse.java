package com.cylenia.vpn.network;

import com.android.volley.Response;

/**
 * Response listener kinds of NetRequests.
 */
public final class CustomResponse {
    private CustomResponse() {}

    /** An error listener that only wants to know that the request failed. */
    public interface Error extends Response.ErrorListener {
        void onError();
    }
}
