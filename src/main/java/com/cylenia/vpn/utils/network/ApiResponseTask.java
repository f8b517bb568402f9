/*
 * An RxJava Action that handles a raw JSON string according to its mode. Mode 0 parses the string
 * into an ApiResponse and passes it to a ResponseConsumer, which uses a converter built from the
 * comms object's preferences, status helper and device info. Any other mode broadcasts the string
 * as a user agreement error.
 */
package com.cylenia.vpn.utils.network;

import com.cylenia.vpn.action.reponse.ApiResponse;
import com.cylenia.vpn.network.response.convert.ResponseConverter;
import com.cylenia.vpn.utils.json.Json;

import io.reactivex.rxjava3.functions.Action;

import java.util.Optional;

import app.response.handler.ResponseConsumer;

public final class ApiResponseTask implements Action {
    public final int mode;
    public final ApiComms comms;
    public final String json;

    public ApiResponseTask(ApiComms comms, String json, int mode) {
        this.mode = mode;
        this.comms = comms;
        this.json = json;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                // Optional.ofNullable lets a null parse result skip the consumer without an error.
                Optional<ApiResponse> response = Optional.ofNullable((ApiResponse) Json.fromJson(ApiResponse.class, json));
                ResponseConverter converter = new ResponseConverter(comms.apiPreferences, comms.vpnStatusUtil, comms.deviceInfo);
                response.ifPresent(new ResponseConsumer(converter, 4));
                break;
            default:
                // Passes the raw JSON unparsed, with an empty second argument.
                comms.broadcastUserAgreementError(json, "");
                break;
        }

    }
}
