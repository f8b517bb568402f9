/*
 * A process-wide settings singleton holding a network map, a test-mode flag and a timeout, all
 * public and mutable. isCompatible and matches return false, and addListener returns null.
 * Session's list getters build a new empty list on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class SdkSettings {
    /**
     * Built during class initialization, so getInstance returns this one object every time without
     * any locking.
     */
    private static final com.ironsource.adqualitysdk.sdk.events.SdkSettings INSTANCE = new SdkSettings();
    public static com.ironsource.adqualitysdk.sdk.events.SdkSettings getInstance() { return INSTANCE; }
    public boolean isCompatible(java.lang.String p0, java.lang.String p1) { return false; }
    public boolean matches(java.lang.String p0, java.lang.String p1) { return false; }
    public java.util.Map getNetworks() { return this.networks; }
    public boolean isTestMode() { return this.isTestMode; }
    /**
     * The timeout is 0 until something assigns it.
     */
    public long getTimeout() { return this.timeout; }
    public java.lang.Object addListener(com.ironsource.adqualitysdk.sdk.events.SdkManager$13$4 p0) { return null; }
    public java.util.Map networks = new java.util.HashMap();
    public boolean isTestMode;
    public long timeout;
    public static class Session {
        public void markClosed(boolean closed) { }
        public static com.ironsource.adqualitysdk.sdk.events.Task2 getCloseTask(Session session) { return null; }
        /**
         * Returns a fresh ArrayList on each call, so adding to one result does not change any
         * later result.
         */
        public static java.util.List getPendingTasks(Session session) { return new java.util.ArrayList(); }
        public static java.util.List getActiveTasks(Session session) { return new java.util.ArrayList(); }
    }
    public static interface Callback {
        default void onNoNetwork() { }
        default void onConfigTimeout() { }
    }
}
