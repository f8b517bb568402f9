/*
 * Holds report state for one network: a final name set at construction, a mutable status that
 * transition changes, and a result slot. Static counters sit beside the instance fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ReportState {
    /** The network this state is about. */
    public final java.lang.String name;
    public ReportState(java.lang.String name) {
        this.name = name;
    }
    public static int flowCounter;
    public static int flowShadow;
    public int key;
    public static int indexA;
    public static int indexB;
    public ReportState.Data result;
    public java.lang.String resolve(java.lang.Object p0) { return null; }
    public ReportState.Status status;
    /**
     * Replaces the status without checking the previous one, so STARTED, COMPLETE and FAILED are
     * accepted in any order, and repeats are accepted too.
     */
    public void transition(ReportState.Status status) { this.status = status; }
    public static enum Status {
        STARTED, COMPLETE, FAILED;
    }
    public static class Data {
    }
    public static enum Result {
        STARTED, FAILED, ERROR, REJECTED;
    }
    public static enum Reason {
        ERROR;
    }
}
