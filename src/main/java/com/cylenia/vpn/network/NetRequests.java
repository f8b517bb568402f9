/*
 * Sends form-encoded POST requests to the API through the application's shared Volley queue.
 * postRequest and request build the same anonymous StringRequest: the caller's map becomes the
 * POST body, a User-Agent from buildDeviceInfo is added to the headers, and the caller's callbacks
 * are wrapped in ResponseReporter and ErrorReporter so that a null callback is skipped. The two
 * methods differ only in retry policy, which request picks from the tag. The tag is also set on
 * each request so it can be matched later through the queue, for example with cancelAll.
 */
package com.cylenia.vpn.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylenia.vpn.AppClass;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequests {
    public final RequestQueue mRequestQueue;
    public final Context mContext;

    /**
     * The API endpoint: the system property "api.url" when set (runs and tests point it at this
     * machine), else the product's address.
     */
    public static String apiUrl() {
        return System.getProperty("api.url", "https://mobile.vpnservice.example/api/v2/");
    }

    public NetRequests(Context context){
        mContext = context;
        // The cast fails with ClassCastException unless the application object is an AppClass; the
        // queue is shared, not created here.
        mRequestQueue = ((AppClass)context.getApplicationContext()).getRequestQueue();
    }

    public final void postRequest(Map<String, String> request, Response.Listener<String> callback, Response.ErrorListener error_callback, String reference_tag){
        ErrorReporter err = new ErrorReporter(error_callback, request);
        ResponseReporter report = new ResponseReporter(callback);
        new RequestLogger(request, RequestLogger.LOG_TYPE_MOBILE_APP);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiUrl(), report, err) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley builds the body, so the copy is taken then, and any
                // change the caller makes to its map before dispatch is what gets sent.
                Map<String, String> requestPostData = new HashMap<String, String>();
                requestPostData.putAll(request);
                return requestPostData;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                // super.getHeaders() is an immutable empty map by default, so a mutable one is
                // made before User-Agent is added.
                if (headers == null || headers.equals(Collections.emptyMap())) headers = new HashMap<>();
                headers.put("User-Agent", buildDeviceInfo());
                return headers;
            }
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                long networkTimeMs = response.networkTimeMs;
                return super.parseNetworkResponse(response);
            }
        };
        // One fixed policy whatever the tag: a 20000 ms timeout and no retries, so a slow reply
        // fails after a single attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // Responses are never taken from cache, so each call reaches the server.
        stringRequest.setShouldCache(false);
        stringRequest.setTag(reference_tag);
        mRequestQueue.add(stringRequest);
    }

    public final void request(Map<String, String> request, Response.Listener<String> callback, Response.ErrorListener error_callback, String reference_tag){
        ErrorReporter err = new ErrorReporter(error_callback, request);
        ResponseReporter report = new ResponseReporter(callback);
        new RequestLogger(request, RequestLogger.LOG_TYPE_MOBILE_APP);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiUrl(), report, err){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> requestPostData = new HashMap<String, String>();
                requestPostData.putAll(request);
                return requestPostData;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null || headers.equals(Collections.emptyMap())) headers = new HashMap<>();
                headers.put("User-Agent", buildDeviceInfo());
                return headers;
            }
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                long networkTimeMs = response.networkTimeMs;
                return super.parseNetworkResponse(response);
            }
        };
        stringRequest.setShouldCache(false);
        // reference_tag must not be null, since equals is called on it. DefaultRetryPolicy adds
        // timeout times multiplier after each failure, so a multiplier of 1 doubles it: "status"
        // tries at 2000, 4000, 8000, 16000 and 32000 ms (1 attempt plus 4 retries), and
        // "disconnect" at 1000, 2000 and 4000 ms.
        if (reference_tag.equals("disconnect"))
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 2, 1f));
        else if (reference_tag.equals("adrequest")) {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 1f));
        } else if (reference_tag.equals("status") || reference_tag.startsWith("publicip")) {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(2000, 4, 1f));
        } else if (reference_tag.equals("connect")) {
            // "connect" and every unmatched tag get a single attempt: 20000 ms for connect, 10000
            // ms otherwise.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        } else {
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        }
        stringRequest.setTag(reference_tag);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Builds the User-Agent as "Android: <release>; App name: <package name>; Device: <model>; App
     * version: <versionName>; Version code: <versionCode>;". Each package lookup is done on its
     * own, and a lookup that fails leaves its "(not found)" text in place. The app name field
     * holds the package name, not a label.
     */
    public String buildDeviceInfo(){
        Context c = mContext;
        String osInfo = "Android: "+Build.VERSION.RELEASE;
        String deviceInfo = "Device: "+Build.MODEL;
        String app_name = "App name: (not found)";
        try {
            app_name = "App name: "+c.getPackageManager().getPackageInfo(c.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {}
        String app_version = "App version: (not found)";
        try {
            app_version = "App version: "+c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        String version_code = "Version code: (not found)";
        try {
            version_code = "Version code: "+c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {}

        StringBuilder b = new StringBuilder();
        b.append(osInfo+"; ");
        b.append(app_name+"; ");
        b.append(deviceInfo+"; ");
        b.append(app_version+"; ");
        b.append(version_code+";");
        String userAgent = b.toString();
        return userAgent;
    }

    /**
     * Returns an empty JSONObject when the text is not valid JSON, so callers cannot tell
     * malformed input from "{}"; the exception is swallowed.
     */
    public static JSONObject parseJson(String response){
        JSONObject responseData = new JSONObject();
        try {
            responseData = new JSONObject(response);
        } catch (JSONException e) {}
        return responseData;
    }

    /**
     * Inner class, so each instance holds its NetRequests. Forwards the response unchanged; with a
     * null listener the response is dropped.
     */
    public class ResponseReporter implements Response.Listener<String>{
        private final Response.Listener<String> listener;

        public ResponseReporter(Response.Listener listener){
            this.listener = listener;
        }

        @Override
        public void onResponse(String response){
            if (listener != null){
                listener.onResponse(response);
            }
        }
    }

    /**
     * Routes errors: a CustomResponse.Error listener gets onError() with no VolleyError and its
     * onErrorResponse is not called; any other listener gets the error itself; a null listener
     * drops it.
     */
    public class ErrorReporter implements Response.ErrorListener{
        private final Map<String, String> params;
        private final Response.ErrorListener listener;

        public ErrorReporter(Response.ErrorListener listener, Map<String, String> params){
            this.listener = listener;
            this.params = params;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (this.listener != null) {
                if (this.listener instanceof CustomResponse.Error) {
                    CustomResponse.Error
                            listener = (CustomResponse.Error)this.listener;
                    listener.onError();
                    return;
                }
                this.listener.onErrorResponse(error);
            }
        }
    }
}
