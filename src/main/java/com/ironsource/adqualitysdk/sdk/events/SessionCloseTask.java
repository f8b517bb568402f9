package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.Iterator;

final class SessionCloseTask extends Task3 {
    public final SdkSettings.Session session;

    public SessionCloseTask(SdkSettings.Session session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.markClosed(true);
        if (SdkSettings.Session.getCloseTask(this.session) != null) {
            SdkSettings.Session.getCloseTask(this.session).cancel();
        }
        Iterator it = new ArrayList(SdkSettings.Session.getPendingTasks(this.session)).iterator();
        while (it.hasNext()) {
            ((Task2) it.next()).cancel();
        }
        SdkSettings.Session.getPendingTasks(this.session).clear();
        Iterator it2 = new ArrayList(SdkSettings.Session.getActiveTasks(this.session)).iterator();
        while (it2.hasNext()) {
            ((Task2) it2.next()).cancel();
        }
    }
}
