/*
 * Declares a completion callback that receives both the source object and the MediaPlayer; its
 * default body does nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class MediaCompletionSource {
    public static interface CompletionListener {
        default void onCompletion(com.ironsource.adqualitysdk.sdk.events.MediaCompletionSource source, android.media.MediaPlayer player) { }
    }
}
