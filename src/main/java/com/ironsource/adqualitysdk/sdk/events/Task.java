package com.ironsource.adqualitysdk.sdk.events;

/** A unit of work for TaskRunner whose subclass overrides execute() or run(). */
public abstract class Task {
    public void execute() throws Exception {
    }

    public void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskRunner.failed(this, e);
        }
    }
}
