package com.cylenia.vpn.items.navigation;

/**
 * The bottom bar section that is highlighted. AppFragment.onStart and MainActivity.onKeyDown read
 * the ordinal: 0 hides the bar, 1 to 3 are connection, locations and settings.
 */
public enum ActiveNavigationTab {
    NONE,
    CONNECTION,
    REGIONS,
    SETTINGS
}
