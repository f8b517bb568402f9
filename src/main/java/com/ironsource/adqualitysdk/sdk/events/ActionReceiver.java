/*
 * Android broadcast receiver that passes each received intent to a stored EventHandler. The sync
 * flag set at construction decides where the handler runs: on the delivering thread, or later
 * through TaskRunner. Either way the handler gets a fresh list of this receiver, the context and
 * the intent, followed by the bound extra arguments.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

final class ActionReceiver extends BroadcastReceiver {

    /**
     * Bound extra arguments that go after the event values. appendArgs accepts null here, and then
     * only the three event values are passed.
     */
    public final List                args;
    public final EventHandler        handler;
    public final boolean             sync;
    public final ExecutionScope      invokeScope;
    public final CallContext2 context;

    public ActionReceiver(CallContext2 context, EventHandler handler, ExecutionScope scope, List args, boolean z) {
        this.sync = z;
        this.handler = handler;
        this.invokeScope = scope;
        this.context = context;
        this.args = args;
    }

    @Override
    public void onReceive(final Context ctx, final Intent intent) { if (sync) {
        // appendArgs puts the event values first, so the handler sees [receiver, ctx, intent,
        // ...args]. For example, args [a] gives a four-entry list ending in a.
        ArrayList list = WebMediaListeners.appendArgs(this.args, new Object[]{this, ctx, intent});

            EventHandler handler1 = this.handler;
            ExecutionScope scope = this.invokeScope;
            CallContext2 context1 = this.context;

        handler1.handle(scope, context1, list);

    } else {
        TaskRunner.execute(new Task3() {
            @Override
            public void execute() {
                ActionReceiver receiver = ActionReceiver.this;
                receiver.handler.handle(receiver.invokeScope, receiver.context, WebMediaListeners.appendArgs(receiver.args, new Object[]{receiver, ctx, intent}));
            }
        });
    }
    }
}
