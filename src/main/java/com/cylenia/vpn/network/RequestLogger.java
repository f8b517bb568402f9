/*
 * Turns a request's parameters into log text in the constructor, choosing the form by log type:
 * LOG_TYPE_CLI builds a URL query string, and LOG_TYPE_MOBILE_APP builds a newline list and a JSON
 * object holding the API link and the parameters. Any other log type does nothing.
 */
package com.cylenia.vpn.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestLogger {

    public static final int LOG_TYPE_CLI = 0;
    public static final int LOG_TYPE_MOBILE_APP = 1;

    public RequestLogger(Map<String, String> data, int log_type){
        if (log_type == LOG_TYPE_CLI) {
            if (data != null && data.size()>0) {
                final int size = data.size();
                String[] keys = data.keySet().toArray(new String[size]);
                // Example: {a="x y", b="1"} gives "?&a=x+y&b=1", as URLEncoder turns spaces into
                // '+'; pair order follows the map's key order.
                String log = "?&";
                for(int i = 0; i < size; i++) {
                    try {
                        log += keys[i];
                        log += "=";
                        log += URLEncoder.encode(data.get(keys[i]), "UTF-8");
                        if (i != size-1) log += "&";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (log_type == LOG_TYPE_MOBILE_APP){
            // This branch has no null check, so data must not be null here. The builder starts
            // non-empty, so the length check always picks a newline and each entry becomes its own
            // "key:value" line.
            StringBuilder content = new StringBuilder("https://mobile.vpnservice.example/api/v2/");
            for(Map.Entry kv : data.entrySet())
                content.append(content.length()>0?"\n":"").append(String.format("%s:%s", kv.getKey(), kv.getValue()));

            JSONObject requestData = new JSONObject();
            try {
                requestData.put("request_link", "https://mobile.vpnservice.example/api/v2/");
                JSONObject params = new JSONObject();
                for(Map.Entry kv : data.entrySet())
                    params.put((String)kv.getKey(), kv.getValue());
                requestData.put("data", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestData.toString();
        }
    }
}
