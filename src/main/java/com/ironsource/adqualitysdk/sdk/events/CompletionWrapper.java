/*
 * Decorator that moves a completion callback onto TaskRunner: onCompletion returns at once and the
 * wrapped listener runs later with the same source and player. bindCompletionListener applies it
 * unless its third argument is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class CompletionWrapper implements MediaCompletionSource.CompletionListener {

    public final MediaCompletionSource.CompletionListener listener;

    public CompletionWrapper(MediaCompletionSource.CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(final MediaCompletionSource source, final MediaPlayer player) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onCompletion(source, player);
        }
    });
    }
}
