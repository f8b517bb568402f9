package com.ironsource.adqualitysdk.sdk.events;

/**
 * A unit of work for TaskRunner. A subclass puts its work in execute() or overrides run(); what
 * it throws is logged by the runner and goes no further.
 */
public abstract class Task3 {
    public void execute() throws Exception {
    }

    public void run() throws Exception {
        execute();
    }
}
