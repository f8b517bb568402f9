/*
 * Handles one step of initializing networks in sequence by checking the current network against
 * the manager's required version through the shared SdkSettings. A compatible network is loaded
 * through the manager with a callback that waits the settings timeout and calls initNetworks again
 * for the remaining list, but only while networks are still pending. An incompatible network gets
 * an empty JSON record and the same delayed call to initNetworks, so the sequence moves on either
 * way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class SdkManager$12 extends SafeTask {
    public final SdkManager adQualitySdk;
    public final String networkName;
    public final Context context;
    public final String adapterName;
    /**
     * Names passed to loadNetwork along with the adapter name.
     */
    public final List adapterNames;
    /**
     * The networks still to process; handed unchanged, together with onComplete, to the next
     * initNetworks call.
     */
    public final List remainingNetworks;
    public final Runnable onComplete;

    public SdkManager$12(SdkManager adQualitySdk, String networkName, Context context, String adapterName, ArrayList adapterNames, List remainingNetworks, Runnable onComplete) {
        this.adQualitySdk = adQualitySdk;
        this.networkName = networkName;
        this.context = context;
        this.adapterName = adapterName;
        this.adapterNames = adapterNames;
        this.remainingNetworks = remainingNetworks;
        this.onComplete = onComplete;
    }

    @Override
    public final void safeRun() {
        SdkSettings settings = SdkSettings.getInstance();
        int shadow = SdkManager.flowShadow;
        int i = shadow + 23;
        SdkManager.flowCounter = i % 128;
        SdkManager adQualitySdk = this.adQualitySdk;
        // The version each network is checked against comes from the manager, not from the
        // settings.
        String requiredVersion = adQualitySdk.requiredVersion;
        int i3 = shadow + 7;
        SdkManager.flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int trap = 9 / 0;
        }
        String networkName = this.networkName;
        if (settings.isCompatible(networkName, requiredVersion)) {
            // Callback handed to loadNetwork; when it runs, it schedules the next step only while
            // the manager still has pending networks, so the chain stops once none remain.
            SafeTask onLoaded = new SafeTask() {
                @Override
                public final void safeRun() {
                    if (SdkManager.hasPendingNetworks(SdkManager$12.this.adQualitySdk)) {
                        // The delay is read from SdkSettings when the callback runs, not when this
                        // task was created.
                        TaskRunner.postDelayed(new SafeTask() {
                            @Override
                            public final void safeRun() {
                                SdkManager$12 outer = SdkManager$12.this;
                                SdkManager.initNetworks(outer.adQualitySdk, outer.context, outer.remainingNetworks, outer.onComplete);
                            }
                        }, SdkSettings.getInstance().getTimeout());
                    }
                }
            };
            int i6 = SdkManager.flowShadow + 75;
            SdkManager.flowCounter = i6 % 128;
            int marker = i6 % 2 != 0 ? 58 : 77;
            adQualitySdk.loadNetwork(this.context, this.adapterName, networkName, this.adapterNames, onLoaded);
            if (marker == 58) {
                throw null;
            }
            int i8 = SdkManager.flowShadow + 25;
            SdkManager.flowCounter = i8 % 128;
            if (i8 % 2 != 0) {
                int trap = 45 / 0;
            }
            return;
        }
        // Incompatible network: an empty record is both given to putRecord and stored in the
        // records map under the network name.
        JSONObject aed = new JSONObject();
        int i5 = SdkManager.flowShadow + 101;
        SdkManager.flowCounter = i5 % 128;
        int marker = i5 % 2 != 0 ? 12 : 42;
        adQualitySdk.putRecord(networkName, aed);
        if (marker != 42) {
            throw null;
        }
        int i7 = SdkManager.flowShadow + 89;
        SdkManager.flowCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int trap = 5 / 0;
        }
        SdkManager.getRecords(adQualitySdk).put(networkName, aed);
        // Unlike the compatible path, this continuation does not depend on pending networks, so an
        // incompatible network always advances to the next one after the timeout.
        TaskRunner.postDelayed(new SafeTask() {
            @Override
            public final void safeRun() {
                SdkManager$12 outer = SdkManager$12.this;
                SdkManager.initNetworks(outer.adQualitySdk, outer.context, outer.remainingNetworks, outer.onComplete);
            }
        }, SdkSettings.getInstance().getTimeout());
    }
}
