/*
 * Delivers a built Event to the caller: when the task runner executes it, it passes the payload to
 * callback.onResult without changing it.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SendTask extends Task {

    public final ResultCallback callback;

    public final Event payload;

    public SendTask(Event event, ResultCallback callback) {
        this.callback = callback;
        this.payload = event;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.Task
    public final void execute() throws Exception {
        this.callback.onResult(this.payload);
    }
}
