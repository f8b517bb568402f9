/*
 * Waits for the ConnectivityReceiver to report ready, then detaches itself and calls
 * AdRequester.dispatch with the saved callback and supplier. A load that was put off because the
 * receiver was inactive therefore starts again from dispatch.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ReadyCallbackTask implements Callback {

    public final LoadTask outer;

    public final ResultCallback callback;

    public final AdRequester.PayloadSupplier supplier;

    public ReadyCallbackTask(LoadTask loadTask, ResultCallback callback, AdRequester.PayloadSupplier supplier) {
        this.outer = loadTask;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.Callback
    public final void onReady() {
        LoadTask loadTask = this.outer;
        // Detaching before dispatch undoes the addListener call made in LoadTask.load. A retry
        // that finds the receiver still inactive then registers a new listener of its own.
        AdRequester.networkOf(loadTask.owner).removeListener(this);
        AdRequester owner = loadTask.owner;
        int step = AdRequester.branchSeed + 29;
        AdRequester.branchState = step % 128;
        int variant = step % 2 != 0 ? 88 : 37;
        owner.dispatch(this.callback, this.supplier);
        if (variant == 88) {
            int unused = 57 / 0;
        }
    }
}
