/*
 * Decorator that queues a touch callback on TaskRunner and returns immediately; bindTouchListener
 * applies it unless its third argument is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

final class TouchWrapper implements TouchSource.TouchListener {

    public final TouchSource.TouchListener listener;

    public TouchWrapper(TouchSource.TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(final TouchSource source, final View view, final MotionEvent event) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onTouch(source, view, event);
        }
    });
        // The queued listener has not run yet, so its result cannot be returned; false is reported
        // for every event.
        return false;
    }
}
