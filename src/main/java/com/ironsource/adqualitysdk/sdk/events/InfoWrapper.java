/*
 * Decorator that queues an info callback on TaskRunner, so the wrapped listener runs later with
 * the same source and view. bindInfoListener applies it unless its third argument is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class InfoWrapper implements ViewInfoSource.InfoListener {

    public final ViewInfoSource.InfoListener listener;

    public InfoWrapper(ViewInfoSource.InfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInfo(final ViewInfoSource source, final View view) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onInfo(source, view);
        }
    });
    }
}
