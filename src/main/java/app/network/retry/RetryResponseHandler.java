/*
 * Receives Volley results for an ActionRequestWithRetry and routes each one to the request's
 * listener on the main thread. A string body is parsed into a JSON object and passed to onSuccess;
 * if parsing fails, it is wrapped in a ParseError and passed to onError. A failure caused by
 * UnknownHostException starts a delayed resend through RetryDelayTask while retries is below 10.
 * Any other error, or such a failure once retries reaches 10, goes to onError.
 */
package app.network.retry;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.vpn.network.requests.ActionRequestWithRetry;
import com.cylenia.vpn.utils.AppLogger;

import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetryResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ActionRequestWithRetry request;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The cast expects the request to deliver its body as a String; any other type throws
        // ClassCastException here.
        String body = (String) obj;
        ActionRequestWithRetry actionRequestWithRetry = this.request;
        actionRequestWithRetry.getClass();
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            // A body that is not valid JSON is reported to the error path
            VolleyError parseError = new ParseError(e);
            new Handler(Looper.getMainLooper()).post(() -> actionRequestWithRetry.listener.onError(parseError));
            return;
        }
        JSONObject reply = json;
        new Handler(Looper.getMainLooper()).post(() -> actionRequestWithRetry.listener.onSuccess(reply));
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ActionRequestWithRetry actionRequestWithRetry = this.request;
        actionRequestWithRetry.getClass();
        if (volleyError.getCause() instanceof UnknownHostException) {
            if (actionRequestWithRetry.retries < 10) {
                AppLogger.logDebug("UnknownHostException. Wait and retry: " + actionRequestWithRetry.retries);
                // The wait runs on a new thread because RetryDelayTask sleeps for 250 ms before it
                // posts the resend back to the main looper.
                new Thread(new RetryDelayTask(actionRequestWithRetry, 0)).start();
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> actionRequestWithRetry.listener.onError(volleyError));
    }

    public RetryResponseHandler(ActionRequestWithRetry actionRequestWithRetry) {
        this.request = actionRequestWithRetry;
    }
}
