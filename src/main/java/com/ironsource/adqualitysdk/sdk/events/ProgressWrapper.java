/*
 * Decorator that queues an onProgress call on TaskRunner, so the wrapped listener runs later with
 * the same source and player. bindProgressListener applies it unless its third argument is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class ProgressWrapper implements MediaProgressSource.ProgressListener {

    public final MediaProgressSource.ProgressListener listener;

    public ProgressWrapper(MediaProgressSource.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(final MediaProgressSource source, final MediaPlayer player) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onProgress(source, player);
        }
    });
    }
}
