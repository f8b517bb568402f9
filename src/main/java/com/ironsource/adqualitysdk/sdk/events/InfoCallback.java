/*
 * View info listener that passes each onInfo call synchronously to a stored EventHandler. The
 * handler gets [this callback, source, view] followed by the bound extra arguments. The field
 * named context holds the ExecutionScope, and context0 holds the CallContext2. createProxyHandler
 * builds it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class InfoCallback implements ViewInfoSource.InfoListener {
    public final EventHandler handler;
    public final List args;
    public final ExecutionScope context;
    public final CallContext2 context0;

    public InfoCallback(EventHandler handler, ExecutionScope scope, CallContext2 context, List args) {
        this.handler = handler;
        this.args = args;
        this.context = scope;
        this.context0 = context;
    }

    @Override
    public void onInfo(ViewInfoSource source, View view) {

        Object[] values = {this, source, view};

        ArrayList args = WebMediaListeners.appendArgs(this.args, values);

        CallContext2 context1 = this.context0;
        ExecutionScope executionScope = this.context;
        EventHandler handler1 = this.handler;

            handler1.handle(executionScope, context1, args);

    }
}
