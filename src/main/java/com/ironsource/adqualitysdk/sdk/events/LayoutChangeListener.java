/*
 * Layout change listener that packs each callback into [this listener, view, left, top, right,
 * bottom, oldLeft, oldTop, oldRight, oldBottom, ...args] and hands it to a stored EventHandler.
 * When sync is set, the handler runs on the thread that delivers the layout callback. Otherwise it
 * runs in a TaskRunner task that captures the same list. Any throwable raised while building or
 * dispatching is caught and logged with the context name, a cipher-built message and the handler's
 * tag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final List                args;
    public final EventHandler        handler;
    public final boolean             sync;
    public final ExecutionScope      sourceScope;
    public final CallContext2 context;

    public LayoutChangeListener(CallContext2 context, EventHandler handler, ExecutionScope scope, List args, boolean sync) {
        this.args = args;
        this.sync = sync;
        this.handler = handler;
        this.sourceScope = scope;
        this.context = context;
    }

    @Override
    public void onLayoutChange(final View view, int i, int i3, int i4, int i5,
                               int i6, int i7, int i8, int i9) {
        try {
            // The eight ints are boxed, so ten event values lead the list. With null args the list
            // has exactly 10 entries; with args [a, b] it has 12.
            final ArrayList list = WebMediaListeners.appendArgs(this.args, new Object[]{this, view, i, i3, i4, i5, i6, i7, i8, i9});

            if (!sync) {
                TaskRunner.execute(new Task3() {

                    @Override
                    public void execute() {
                        ExecutionScope executionScope = LayoutChangeListener.this.sourceScope;
                        CallContext2 callContext = LayoutChangeListener.this.context;
                        EventHandler eventHandler = LayoutChangeListener.this.handler;
                        eventHandler.handle(executionScope, callContext, list);

                    }
                });
                // Returning right after queuing keeps the handler from also running synchronously.
                return;
            }

            handler.handle(sourceScope, context, list);

        } catch (Throwable th) {
            String name = context.getName();
            // Seed and offset for the message cipher.
            char seed = 41813;
            int offset = -1397473217;
            char[] seedChars = "".toCharArray();
            char[] data = "".toCharArray();
            char[] stateChars = "".toCharArray();
            String decoded;
            // The shared static fields of StreamDecodeState would interleave between threads
            // without this lock, which AttachStateListener's loop also takes.
            synchronized (StreamDecodeState.lock) {
                char[] keys = seedChars.clone();
                char[] state = stateChars.clone();
                keys[0] = (char) (seed ^ keys[0]);
                // The char cast keeps only the low 16 bits of offset before it is added to state
                // slot 2.
                state[2] += (char) offset;
                int length = data.length;
                char[] out = new char[length];
                StreamDecodeState.index = 0;
                while (StreamDecodeState.index < length) {
                    int index = StreamDecodeState.index;
                    int next = (index + 2) % 4;
                    int target = (index + 3) % 4;
                    char current = (char) ((keys[index % 4] * 32718 + state[next]) % 65535);
                    StreamDecodeState.last = current;
                    state[target] = (char) ((keys[target] * 32718 + state[next]) % 65535);
                    keys[target] = current;
                    // Here the output XOR uses an int constant, where AttachStateListener's loop
                    // uses a long one; otherwise the step matches that loop.
                    out[index] = (char) (-1187708783 ^ current ^ data[index]);
                    StreamDecodeState.index = index + 1;
                }
                decoded = new String(out);
            }
            Logger2.log(name, decoded.intern() + handler.getTag(), th);
        }
    }
}
