/*
 * Defers a named call: it stores a DeferredCaller, a name and an argument list, and execute
 * forwards them to the caller's dispatch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class DeferredCallTask extends Task3 {

    public final List args;

    public final String name;

    public final DeferredCaller caller;

    public DeferredCallTask(DeferredCaller caller, String str, List list) {
        this.caller = caller;
        this.name = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        // Only DeferredCaller's static counters change here; they are not passed to dispatch.
        int i = DeferredCaller.branchSeed + 11;
        DeferredCaller.branchState = i % 128;
        int i1 = i % 2;
        // The args list is passed as stored, so any later change to it by its owner is seen at
        // dispatch time.
        this.caller.dispatch(this.name, this.args, false);
        int i2 = DeferredCaller.branchState + 87;
        DeferredCaller.branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }
}
