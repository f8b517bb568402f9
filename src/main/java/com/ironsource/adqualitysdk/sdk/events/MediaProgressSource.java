/*
 * Declares a progress callback that passes the source and the MediaPlayer; the default body is
 * empty.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class MediaProgressSource {
    public static interface ProgressListener {
        default void onProgress(com.ironsource.adqualitysdk.sdk.events.MediaProgressSource source, android.media.MediaPlayer arg0) { }
    }
}
