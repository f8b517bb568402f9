/*
 * Task that empties the reporter's reports map and then sets the field to null.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class CacheClearTask extends Task3 {
    public final Reporter reporter;

    public CacheClearTask(Reporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        Reporter reporter = this.reporter;
        reporter.reports.clear();
        // Request tasks check for this null and then skip their update.
        reporter.reports = null;
    }
}
