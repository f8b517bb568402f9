/*
 * View attach-state listener that sends both attach and detach callbacks through notifyAttach,
 * which is given the matching handler. notifyAttach builds [this listener, view, ...args] and
 * either calls the handler directly (sync) or queues an AttachNotifyTask on TaskRunner. Any
 * throwable raised while building or dispatching is caught. It is logged with the context name, a
 * message built by the inline stream cipher, and the handler's tag, so it is not passed up to the
 * view system.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final List                args;
    public final EventHandler        attachHandler;
    public final boolean             sync;
    public final EventHandler        detachHandler;
    public final ExecutionScope      scope;
    public final CallContext2 context;

    public AttachStateListener(EventHandler attachHandler, EventHandler detachHandler, List args, boolean sync, ExecutionScope scope, CallContext2 context) {
        this.attachHandler = attachHandler;
        this.detachHandler = detachHandler;
        this.args          = args;
        this.sync          = sync;
        this.scope         = scope;
        this.context       = context;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        notifyAttach(attachHandler, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        notifyAttach(detachHandler, v);

    }

    public void notifyAttach(final EventHandler handler, final View v) {
        try {
            // The list is built once per callback, and the same instance goes to the queued task
            // or to the direct call.
            ArrayList args = WebMediaListeners.appendArgs(this.args, new Object[]{this, v});
            if (!sync) {
                TaskRunner.execute(new AttachNotifyTask(this, handler, args));
                // Returning right after queuing keeps the handler from also running synchronously
                // on this thread.
                return;
            }

            handler.handle(scope, context, args);

        } catch (Throwable th) {
            String name = context.getName();
            // Seed for the message cipher.
            char seed = 32663;
            char[] seedChars = "".toCharArray();
            char[] data = "".toCharArray();
            char[] stateChars = "".toCharArray();
            String decoded;
            // StreamDecodeState's index and last fields are static and shared with other cipher
            // loops, so the whole decode holds its lock.
            synchronized (StreamDecodeState.lock) {
                // keys and state are cloned, so the loop can mutate them without altering the
                // source arrays between calls.
                char[] keys = seedChars.clone();
                char[] state = stateChars.clone();
                keys[0] = (char) (seed ^ keys[0]);
                state[2] += (char) 0;
                int length = data.length;
                char[] out = new char[length];
                StreamDecodeState.index = 0;
                // Each step reads key slot i%4 and state slot (i+2)%4 and mixes them with
                // multiplier 32718 modulo 65535. It writes a new state value and the new key into
                // slot (i+3)%4, then XORs the mixed value with the data char to produce one output
                // char.
                while (StreamDecodeState.index < length) {
                    int i = StreamDecodeState.index;
                    int next = (i + 2) % 4;
                    int target = (i + 3) % 4;
                    char current = (char) ((keys[i % 4] * 32718 + state[next]) % 65535);
                    StreamDecodeState.last = current;
                    state[target] = (char) ((keys[target] * 32718 + state[next]) % 65535);
                    keys[target] = current;
                    out[i] = (char) (current ^ data[i] ^ 0x977d31b321d09cd2L);
                    StreamDecodeState.index = i + 1;
                }
                decoded = new String(out);
            }
            Logger2.log(name, decoded.intern() + handler.getTag(), th);
        }
    }
}
