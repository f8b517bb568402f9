package com.ironsource.adqualitysdk.sdk.events;

import java.util.Map;

final class RequestFailTask extends Task3 {
    public final String key;
    public final Reporter reporter;
    public final ReportState.Status status;

    public RequestFailTask(Reporter reporter, String str, ReportState.Status status) {
        this.reporter = reporter;
        this.key = str;
        this.status = status;
    }

    @Override
    public final void run() {
        Map map = this.reporter.reports;
        ReportState reportState;
        if (map != null) {
            reportState = (ReportState) map.get(this.key);
        } else {
            reportState = null;
        }
        if (reportState != null) {
            reportState.transition(this.status);
        }
    }
}
