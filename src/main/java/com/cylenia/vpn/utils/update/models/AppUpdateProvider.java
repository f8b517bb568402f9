/*
 * Base for store-specific update checkers. Subclasses implement checkForUpdate and startUpdate and
 * share the weakly held activity, the listener and checkInProgress. getActivity returns null once
 * the activity has been collected.
 */
package com.cylenia.vpn.utils.update.models;

import android.app.Activity;

import java.util.Optional;

import java.lang.ref.WeakReference;

import app.settings.BooleanValueConsumer;

public abstract class AppUpdateProvider {

    public final WeakReference activityRef;
    public final UpdateReadyStatusListener listener;
    /**
     * Nothing here clears it; each subclass clears it in its own result callbacks.
     */
    public boolean checkInProgress = false;


    public AppUpdateProvider(final Activity activity, final UpdateReadyStatusListener listener) {
        this.activityRef = new WeakReference(activity);
        this.listener = listener;
    }


    public abstract void checkForUpdate();

    public abstract void startUpdate();

    public final Activity getActivity() {
        return (Activity) activityRef.get();
    }

    public final void notifyListener(final boolean isAvailable) {
        // A null listener makes this a no-op.
        Optional.ofNullable(listener).ifPresent(new BooleanValueConsumer(0, isAvailable));
    }

}
