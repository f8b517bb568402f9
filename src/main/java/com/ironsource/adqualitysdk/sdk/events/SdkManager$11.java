/*
 * Decides whether the manager can finish initializing, by posting a second task to TaskRunner that
 * checks for networks still pending.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkManager$11 extends SafeTask {
    public final SdkManager adQualitySdk;

    public SdkManager$11(SdkManager adQualitySdk) {
        this.adQualitySdk = adQualitySdk;
    }

    @Override
    public final void safeRun() {
        // The real check runs in a separately posted task, not inline in this safeRun.
        TaskRunner.post(new SafeTask() {
            @Override
            public final void safeRun() {
                SdkManager$11 outer = SdkManager$11.this;
                boolean pending = SdkManager.hasPendingNetworks(outer.adQualitySdk);
                SdkManager adQualitySdk = outer.adQualitySdk;
                // No networks are pending, so finishInit is called right away.
                if (!pending) {
                    int i = SdkManager.flowShadow + 103;
                    SdkManager.flowCounter = i % 128;
                    int marker = i % 2 != 0 ? 47 : 61;
                    adQualitySdk.finishInit();
                    if (marker == 47) {
                        throw null;
                    }
                    return;
                }
                int i = SdkManager.flowCounter + 85;
                int shadow = SdkManager.flowShadow = i % 128;
                // Networks are still pending: instead of finishing, the manager's finishRequested
                // flag is set to true and nothing else is done here.
                adQualitySdk.finishRequested = true;
                int i3 = shadow + 117;
                SdkManager.flowCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
            }
        });
    }
}
