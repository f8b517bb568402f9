package com.cylenia.vpn.network.response;

public interface AdResponseListener {
    void onAdResponse(AdRequestResponse adResponse);
}
