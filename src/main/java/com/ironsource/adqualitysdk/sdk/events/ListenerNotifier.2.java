package com.ironsource.adqualitysdk.sdk.events;

final class ListenerNotifier extends Task3 {

    public final BaseTask task;

    public ListenerNotifier(BaseTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        TaskRunner.submit(this.task);
    }
}
