/*
 * Starts initialization of one network adapter with a session id that is already known. It creates
 * a session from the context, id and adapter, then passes that session to startInit along with the
 * callbacks and names, with the final flag set to true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class SdkManager$4 extends SafeTask {

    public final SdkManager adQualitySdk;
    public final Context context;
    public final String sessionId;
    public final NetworkAdapter adapter;
    public final String networkName;
    public final String adapterName;
    public final InitCallback initCallback;
    public final SafeTask callback;

    public SdkManager$4(SdkManager adQualitySdk, Context context, String sessionId, NetworkAdapter adapter, String networkName, String adapterName, InitCallback initCallback, SafeTask callback) {
        this.adQualitySdk = adQualitySdk;
        this.context = context;
        this.sessionId = sessionId;
        this.adapter = adapter;
        this.networkName = networkName;
        this.adapterName = adapterName;
        this.initCallback = initCallback;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        // The final flag is true here, while the ResultListener path, which gets its id through
        // onResult, passes false.
        SdkManager.startInit(this.adQualitySdk, this.adapter, SdkManager.createSession(this.adQualitySdk, this.context, this.sessionId, this.adapter), this.initCallback, this.callback, this.networkName, this.adapterName, true);
    }
}
