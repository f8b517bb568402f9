package com.cylenia.vpn.items;

import android.graphics.drawable.Drawable;

/**
 * An installed application in the split-tunnelling list. selected is true when the application
 * goes through the VPN.
 */
public class AllowedApplicationListItem {
    public final String name;
    public final String packageName;
    public final Drawable icon;
    public boolean selected;

    public AllowedApplicationListItem(String name, String packageName, Drawable icon, boolean selected) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.selected = selected;
    }
}
