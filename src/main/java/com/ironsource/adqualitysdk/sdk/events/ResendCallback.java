/*
 * Task that asks the listener's tracker to schedule a send with false; EventGeneratedListener uses
 * it after persisting an event.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ResendCallback extends Task3 {
    private final EventGeneratedListener listener;

    ResendCallback(final EventGeneratedListener eventGeneratedListener) {
        listener = eventGeneratedListener;
    }

    @Override
    public void run() {
        listener.tracker.scheduleSend(false);
    }
}
