/*
 * Prepared listener that passes each onPrepared event synchronously to a stored EventHandler. The
 * handler gets [this callback, source, player] followed by the bound extra arguments, and its
 * result is ignored. createPreparedHandler builds it, and bindPreparedListener can wrap it in
 * PreparedWrapper to defer the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

final class PreparedCallback implements MediaPreparedSource.PreparedListener {

    public final EventHandler handler;
    public final List          args;
    public final ExecutionScope scopeHandle;
    public final CallContext2 context;

    public PreparedCallback(EventHandler handler, ExecutionScope scope, CallContext2 ctx, List args) {
        this.handler = handler;
        this.args = args;
        this.scopeHandle = scope;
        this.context = ctx;
    }

    @Override
    public void onPrepared(MediaPreparedSource source, MediaPlayer arg0) {

        Object[] values = {this, source, arg0};

        ArrayList args = WebMediaListeners.appendArgs(this.args, values);

        ExecutionScope executionScope1 = this.scopeHandle;
        CallContext2 callContext = this.context;
        EventHandler eventHandler = this.handler;

        eventHandler.handle(executionScope1, callContext, args);

    }
}
