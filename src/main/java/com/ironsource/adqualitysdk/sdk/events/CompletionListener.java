/*
 * Declares no-op completion hooks, one of them taking a source and a MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface CompletionListener {
    default void onCompletion(com.ironsource.adqualitysdk.sdk.events.MediaCompletionSource p0, android.media.MediaPlayer p1) { }
    default void onComplete() { }
}
