// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.mediationsdk), which is not
// served: only the members the app calls. It loads and shows a plain placeholder rewarded video and
// reports its events to the listener the app sets.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
