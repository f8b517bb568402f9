// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.mediationsdk), which is not
// served: only the members the app calls. It loads and shows a plain placeholder rewarded video and
// reports its events to the listener the app sets.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final Double revenue = 0.0;

    public Double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "AdInfo{revenue=" + revenue + "}";
    }
}
