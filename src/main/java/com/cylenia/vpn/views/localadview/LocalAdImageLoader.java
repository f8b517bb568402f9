/*
 * Holds when the ad image finished loading and how long it then stays on screen.
 */
package com.cylenia.vpn.views.localadview;

public class LocalAdImageLoader {
    public long loadedAtMillis = 0;
    public long displayDurationMillis;
}
