package com.ironsource.adqualitysdk.sdk.events;

import java.util.Map;

final class RequestCompleteTask extends Task3 {
    public final ReportState.Data data;
    public final String key;
    public final Reporter reporter;

    public RequestCompleteTask(Reporter reporter, String str, ReportState.Data data) {
        this.reporter = reporter;
        this.key = str;
        this.data = data;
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
            int i = ReportState.indexA + 43;
            ReportState.indexB = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            ReportState.Data result = this.data;
            if (i1 != 0) {
                reportState.result = result;
                reportState.transition(ReportState.Status.COMPLETE);
                throw null;
            }
            reportState.result = result;
            reportState.transition(ReportState.Status.COMPLETE);
            int i2 = ReportState.indexB + 33;
            ReportState.indexA = i2 % 128;
            int i3 = i2 % 2;
        }
    }
}
