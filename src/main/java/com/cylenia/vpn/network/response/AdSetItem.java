package com.cylenia.vpn.network.response;

public class AdSetItem implements Comparable {
    public String source;
    public String orientation;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "AdSetItem{" +
                "source='" + source + '\'' +
                ", orientation='" + orientation + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof AdSetItem) {
            AdSetItem item = (AdSetItem) o;
            return 0;
        }
        return -1;
    }
}
