/*
 * Waits for a string result and then starts network initialization with it. onResult uses the
 * received string as the session id when creating a session, then calls startInit with the stored
 * adapter, callbacks and names.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class SdkManager$5 implements ResultListener {
    public final SdkManager adQualitySdk;
    public final Context context;
    public final NetworkAdapter adapter;
    public final String networkName;
    public final String adapterName;
    public final InitCallback initCallback;
    public final SafeTask callback;

    public SdkManager$5(SdkManager adQualitySdk, Context context, NetworkAdapter adapter, String networkName, String adapterName, InitCallback initCallback, SafeTask callback) {
        this.adQualitySdk = adQualitySdk;
        this.context = context;
        this.adapter = adapter;
        this.networkName = networkName;
        this.adapterName = adapterName;
        this.initCallback = initCallback;
        this.callback = callback;
    }

    @Override
    public final void onResult(String str) {
        // The final flag is false here, unlike the task that starts from a known id, which passes
        // true.
        SdkManager.startInit(this.adQualitySdk, this.adapter, SdkManager.createSession(this.adQualitySdk, this.context, str, this.adapter), this.initCallback, this.callback, this.networkName, this.adapterName, false);
    }
}
