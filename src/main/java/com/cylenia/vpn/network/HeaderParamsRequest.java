/*
 * A Volley string request whose constructor passes method 0 (GET in Volley) with no URL or
 * listeners, and whose getParams returns a new, empty, mutable map.
 */
package com.cylenia.vpn.network;

import com.android.volley.AuthFailureError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class HeaderParamsRequest extends com.android.volley.toolbox.StringRequest{
    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.putAll(Collections.emptyMap());
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        Map headers = super.getHeaders();
        // Volley's default headers are an immutable empty map, so a null or empty result is
        // swapped for a HashMap.
        if ((headers == null) || (headers.equals(Collections.emptyMap()))) {
            headers = new HashMap();
        }
        throw null;
    }

    protected HeaderParamsRequest()
    {
        super(0, null, null, null);
    }
}
