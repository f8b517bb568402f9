/*
 * Decorator that queues an onPrepared call on TaskRunner, so the wrapped listener runs later with
 * the same source and player while the caller returns immediately.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class PreparedWrapper implements MediaPreparedSource.PreparedListener {

    public final MediaPreparedSource.PreparedListener listener;

    public PreparedWrapper(MediaPreparedSource.PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(final MediaPreparedSource source, final MediaPlayer player) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onPrepared(source, player);
        }
    });
    }
}
