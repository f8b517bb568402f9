package com.ironsource.adqualitysdk.sdk.events;

/** A unit of work handed to TaskRunner.submit. */
public abstract class BaseTask {
    public abstract void execute();
}
