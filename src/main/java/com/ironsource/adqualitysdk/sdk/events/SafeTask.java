package com.ironsource.adqualitysdk.sdk.events;

/** Work whose failures go to onError instead of the thread that runs it. */
public abstract class SafeTask {
    public abstract void safeRun() throws Exception;

    public void onError(Throwable th) {
        TaskRunner.failed(this, th);
    }

    public final void runSafely() {
        try {
            safeRun();
        } catch (Throwable th) {
            onError(th);
        }
    }
}
