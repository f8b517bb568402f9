/*
 * Stand-in for Firebase Crashlytics. The real package needs a configured Firebase project and
 * reports to Google's hosts, neither of which can be had here. It keeps the settings, log lines
 * and recorded exceptions in memory.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> recorded = new ArrayList<>();
    public Boolean collectionEnabled;
    public String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public synchronized void log(String message) {
        logLines.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
