package com.cylenia.vpn.views.settingtoggle;

/**
 * Told by SettingsToggle when its checkbox changes.
 */
public interface OnSettingValueChangedListener {
    void onValueChanged(boolean value);
}
