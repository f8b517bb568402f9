package com.ironsource.adqualitysdk.sdk.events;

/** A Runnable whose work is execute(). */
public abstract class RunnableTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
