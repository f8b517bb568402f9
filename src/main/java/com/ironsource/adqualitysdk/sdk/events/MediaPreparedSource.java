/*
 * Declares a prepared callback that passes the source and the MediaPlayer; the default body is
 * empty.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class MediaPreparedSource {
    public static interface PreparedListener {
        default void onPrepared(com.ironsource.adqualitysdk.sdk.events.MediaPreparedSource source, android.media.MediaPlayer arg0) { }
    }
}
