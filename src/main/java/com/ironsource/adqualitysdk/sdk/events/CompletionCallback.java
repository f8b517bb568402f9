/*
 * Completion listener that passes each completion event synchronously to a stored EventHandler.
 * The handler gets [this callback, source, player] followed by the bound extra arguments, and its
 * result is ignored. createSurfaceCallback builds it, and bindCompletionListener can wrap any such
 * listener in CompletionWrapper to defer the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

final class CompletionCallback implements MediaCompletionSource.CompletionListener {

    public final EventHandler handler;
    public final List          args;
    public final ExecutionScope     sourceScope;
    public final CallContext2 context;

    public CompletionCallback(EventHandler handler, ExecutionScope scope, CallContext2 ctx, List args) {
        this.handler = handler;
        this.args = args;
        this.sourceScope = scope;
        this.context = ctx;
    }

    @Override
    public void onCompletion(MediaCompletionSource source, MediaPlayer arg0) {
        Object[] values = {
                this, source, arg0
        };

        ArrayList list = WebMediaListeners.appendArgs(this.args, values);

        ExecutionScope executionScope = this.sourceScope;
        CallContext2 callContext = this.context;
        EventHandler eventHandler = this.handler;

        eventHandler.handle(executionScope, callContext, list);
    }
}
