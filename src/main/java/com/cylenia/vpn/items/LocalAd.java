/*
 * Plain data holder for an ad: its public fields are filled in directly after the empty
 * constructor, and toString lists every field.
 */
package com.cylenia.vpn.items;

import androidx.annotation.NonNull;

public class LocalAd {
    public String link;
    public String orientation;
    public String source;
    public long skip;
    public String type;
    /**
     * Only backgroundColor, width and height have defaults, so an ad with nothing set prints empty
     * and zero for them but null for the other strings.
     */
    public String backgroundColor = "";
    public int width = 0, height = 0;

    public LocalAd() {

    }

    @Override
    @NonNull
    public final String toString() {
        return "LocalAd{" +
                "link='" + link + '\'' +
                ", type='" + type + '\'' +
                ", skip=" + skip +
                ", source='" + source + '\'' +
                ", orientation='" + orientation + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
