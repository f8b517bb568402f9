package com.ironsource.adqualitysdk.sdk.events;

/**
 * Small app helpers that the shrinker had parked in this package; MainActivity and
 * QuickTileService call them by this name.
 */
public final class a0 {

    /**
     * A stable 64-bit hash of the text (the captcha uses it, with the day of the month, to place
     * its buttons).
     */
    public static long a(String text) {
        long hash = 1125899906842597L;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }
}
