package com.cylenia.vpn.items.navigation;

import android.view.KeyEvent;

/**
 * A D-pad direction and the key code that produces it.
 */
public enum NavigationDirection {
    NAVIGATE_UP(KeyEvent.KEYCODE_DPAD_UP),
    NAVIGATE_DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    NAVIGATE_LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    NAVIGATE_RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT);

    public final int keyCode;

    NavigationDirection(int keyCode) {
        this.keyCode = keyCode;
    }
}
