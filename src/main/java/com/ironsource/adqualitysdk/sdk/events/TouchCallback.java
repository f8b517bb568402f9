/*
 * Touch listener that passes each touch synchronously to a stored EventHandler with [this
 * callback, source, view, event] followed by the bound extra arguments. It returns the result's
 * isTrue value, so the handler decides the listener's boolean outcome. createTouchCallback builds
 * it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class TouchCallback implements TouchSource.TouchListener {

    public final EventHandler handler;
    public final List args;
    public final ExecutionScope scopeCtrl;
    public final CallContext2 context;

    public TouchCallback(EventHandler handler, ExecutionScope scope, CallContext2 ctx, List args) {
        this.handler = handler;
        this.args = args;
        this.scopeCtrl = scope;
        this.context = ctx;
    }

    @Override
    public boolean onTouch(TouchSource source, View arg0, MotionEvent arg1) {

        Object[] values = {this, source, arg0, arg1};

        ArrayList args = WebMediaListeners.appendArgs(this.args, values);

            ExecutionScope executionScope = this.scopeCtrl;
            CallContext2 callContext = this.context;
            EventHandler eventHandler = this.handler;
            return eventHandler.handle(executionScope, callContext, args).isTrue();

    }
}
