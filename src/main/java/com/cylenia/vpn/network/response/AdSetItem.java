package com.cylenia.vpn.network.response;

public class AdSetItem implements Comparable {

    @Override
    public String toString() {
        return "AdSetItem{" +
                "source='" + null + '\'' +
                ", orientation='" + null + '\'' +
                ", width=" + 0 +
                ", height=" + 0 +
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
