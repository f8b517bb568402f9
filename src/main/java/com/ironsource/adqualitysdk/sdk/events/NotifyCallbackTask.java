/*
 * Task that calls onReady on one callback when run; EventSendListener queues one per ready
 * callback on a 403.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class NotifyCallbackTask extends Task3 {
    private final EventCallbacks.Callback callback;

    public NotifyCallbackTask(final EventCallbacks.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onReady();
    }
}
