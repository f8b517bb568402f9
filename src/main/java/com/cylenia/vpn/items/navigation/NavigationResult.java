package com.cylenia.vpn.items.navigation;

/**
 * What a screen did with a navigation input. MainActivity.onKeyDown reads the ordinal: 1 moves the
 * focus to the bottom bar, 2 consumes the key, anything else lets the key pass on.
 */
public enum NavigationResult {
    DEFAULT_EVENT,
    SWITCH_FOCUS_TO_NAVIGATION_LINE,
    CONSUMED_NAVIGATION_CLICK
}
