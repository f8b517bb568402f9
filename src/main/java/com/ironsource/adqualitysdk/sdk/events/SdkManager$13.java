/*
 * Starts network initialization from the settings by registering the configured networks with the
 * manager, taking a snapshot of the known network names and running initNetworks over them with a
 * completion task. After that, it adds a settings listener built around this task.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

final class SdkManager$13 extends SafeTask {
    public final SdkManager adQualitySdk;
    public final Context context;

    public SdkManager$13(SdkManager adQualitySdk, Context context) {
        this.adQualitySdk = adQualitySdk;
        this.context = context;
    }

    @Override
    public final void safeRun() {
        Map<String, NetworkConfig> networks = SdkSettings.getInstance().getNetworks();
        SdkManager adQualitySdk = this.adQualitySdk;
        SdkManager.registerNetworks(adQualitySdk, networks);
        // new ArrayList copies the key set, so the list walked by initNetworks does not change if
        // ConfigStore.networks changes during the run.
        ArrayList names = new ArrayList<>(ConfigStore.networks.keySet());
        int i = ConfigStore.indexA + 17;
        ConfigStore.indexB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Completion task handed to initNetworks; it calls finishInit on the manager only when
        // hasPendingNetworks reports true.
        SafeTask onComplete = new SafeTask() {
            @Override
            public final void safeRun() {
                SdkManager$13 outer = SdkManager$13.this;
                if (SdkManager.hasPendingNetworks(outer.adQualitySdk)) {
                    int i = SdkManager.flowShadow + 103;
                    SdkManager.flowCounter = i % 128;
                    int marker = i % 2 != 0 ? 47 : 61;
                    outer.adQualitySdk.finishInit();
                    if (marker == 47) {
                        throw null;
                    }
                }
            }
        };
        SdkManager.initNetworks(adQualitySdk, this.context, names, onComplete);
        // The listener is added only after initNetworks has been started.
        SdkSettings.getInstance().addListener(new SdkManager$13$4(this));
    }
}
