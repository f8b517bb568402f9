/*
 * Callback2 that runs a stored EventHandler over a stored argument list, built by
 * createDeferredAction. This is the kind of callback that bindCompletionListenerStatic and
 * unregisterCallback pass to LifecycleFrameDispatcher.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

final class DeferredAction implements Callback2 {

    public final List               list;
    public final EventHandler       handler;
    public final ExecutionScope     scope;
    public final CallContext2 context;

    public DeferredAction(ArrayList list, EventHandler handler, ExecutionScope scope, CallContext2 context) {
        this.list = list;
        this.handler = handler;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void run() {

        // The list is changed in place: this action is inserted at index 0 for the call and
        // removed afterwards, which restores the bound arguments for the next run. If handle
        // throws, the removal does not happen.
        list.add(0, this);
        EventHandler handler1 = this.handler;
        ExecutionScope scope1 = this.scope;
        CallContext2 context1 = this.context;

        handler1.handle(scope1, context1, this.list);

        this.list.remove(0);

    }
}
