/*
 * Running it queues the wrapped BaseTask on TaskRunner's worker through submit, instead of running
 * that task in place.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class TaskSubmitNotifier extends Task3 {

    public final BaseTask task;

    public TaskSubmitNotifier(BaseTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        TaskRunner.submit(this.task);
    }
}
