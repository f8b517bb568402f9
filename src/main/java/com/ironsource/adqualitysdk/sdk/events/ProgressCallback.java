/*
 * Progress listener that passes each onProgress call synchronously to a stored EventHandler. The
 * handler gets [this callback, source, player] followed by the bound extra arguments, and its
 * result is ignored. createCompletionCallback builds it, and bindProgressListener can defer it
 * with ProgressWrapper.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

final class ProgressCallback implements MediaProgressSource.ProgressListener {

    public final EventHandler handler;
    public final List          args;
    public final ExecutionScope scope;
    public final CallContext2 context;

    public ProgressCallback(EventHandler handler, ExecutionScope scope, CallContext2 ctx, List args) {
        this.handler = handler;
        this.args = args;
        this.scope = scope;
        this.context = ctx;
    }

    @Override
    public void onProgress(MediaProgressSource source, MediaPlayer arg0) {
        Object[] values = {this, source, arg0};

        ArrayList args = WebMediaListeners.appendArgs(this.args, values);

        ExecutionScope executionScope = this.scope;
        CallContext2 callContext = this.context;
        EventHandler eventHandler1 = this.handler;
        
            eventHandler1.handle(executionScope, callContext, args);
        

    }
}
