/*
 * Adapts a plain Runnable to SafeTask; safeRun only calls the wrapped Runnable, with no extra
 * handling.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkManager$10 extends SafeTask {
    public final Runnable runnable;

    public SdkManager$10(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void safeRun() {
        this.runnable.run();
    }
}
