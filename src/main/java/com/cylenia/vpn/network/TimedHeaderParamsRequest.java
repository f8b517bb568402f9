/*
 * A Volley string request, built with method 0 (GET) and no URL or listeners, whose getParams
 * returns a new empty map and whose response parsing defers to StringRequest after reading the
 * network time.
 */
package com.cylenia.vpn.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class TimedHeaderParamsRequest extends com.android.volley.toolbox.StringRequest
{
    @Override
    public final Map<String, String> getParams()
    {
        HashMap params = new HashMap();
        params.putAll(Collections.<String, String>emptyMap());
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError
    {
        Map headers = super.getHeaders();
        // A null or empty superclass result, immutable by default in Volley, is replaced by a
        // mutable HashMap.
        if ((headers == null) || (headers.equals(Collections.emptyMap()))) {
            headers = new HashMap();
        }
        throw null;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response)
    {
        long l = response.networkTimeMs;
        return super.parseNetworkResponse(response);
    }

    protected TimedHeaderParamsRequest()
    {
        super(0, null, null, null);
    }
}
