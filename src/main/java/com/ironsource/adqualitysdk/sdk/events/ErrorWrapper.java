/*
 * Decorator that queues a media error callback on TaskRunner and returns at once; bindErrorHandler
 * applies it unless its third argument is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class ErrorWrapper implements MediaErrorSource.ErrorListener {

    public final MediaErrorSource.ErrorListener listener;

    public ErrorWrapper(MediaErrorSource.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(final MediaErrorSource source, final MediaPlayer player, final int what, final int extra) { TaskRunner.execute(new Task3() {
        @Override
        public void execute() {
            listener.onError(source, player, what, extra);
        }
    });
        // The wrapped listener has not run yet at this point, so its result cannot be passed back;
        // every call returns false.
        return false;
    }
}
