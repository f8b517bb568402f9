package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

final class DestroyCallback extends ActivityCallbacks2 {
    public final ActivityWatcher watcher;

    public DestroyCallback(ActivityWatcher activityWatcher) {
        this.watcher = activityWatcher;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskRunner.execute(new DestroyTask(this));
    }
}
