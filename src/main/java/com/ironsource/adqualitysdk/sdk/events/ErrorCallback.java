/*
 * Media error listener that passes each error synchronously to a stored EventHandler and returns
 * the handler's verdict as the listener's boolean. The handler receives [this callback, source,
 * player, what, extra] followed by the bound extra arguments, with the two ints boxed as Integer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

final class ErrorCallback implements MediaErrorSource.ErrorListener {
    public final EventHandler handler;
    public final List args;
    public final ExecutionScope executionScope;
    public final CallContext2 context;

    public ErrorCallback(EventHandler handler, ExecutionScope executionScope, CallContext2 context, List args) {
        this.handler = handler;
        this.args = args;
        this.executionScope = executionScope;
        this.context = context;
    }

    @Override
    public boolean onError(MediaErrorSource source, MediaPlayer arg0, int arg1, int i) {

        Object[] values = {this, source, arg0, arg1, i};

        ArrayList args = WebMediaListeners.appendArgs(this.args, values);

        ExecutionScope executionScope1 = this.executionScope;
        CallContext2 callContext = this.context;
        EventHandler eventHandler = this.handler;
        // The boolean returned to the error source is exactly the handler result's isTrue value.
        return eventHandler.handle(executionScope1, callContext, args).isTrue();

    }
}
