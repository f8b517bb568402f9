/*
 * Declares an error callback that gets the source, the player and the what and extra codes; the
 * default does nothing and returns false.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class MediaErrorSource {
    public static interface ErrorListener {
        default boolean onError(com.ironsource.adqualitysdk.sdk.events.MediaErrorSource source, android.media.MediaPlayer player, int what, int extra) { return false; }
    }
}
