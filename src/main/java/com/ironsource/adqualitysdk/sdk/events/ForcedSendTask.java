/*
 * Defers a call to CallContext2.handleCall for a named entry with its arguments, passing the flag
 * pair true, false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ForcedSendTask extends BaseTask {

    public final String name;

    public final List args;

    public final CallContext2 context;

    public ForcedSendTask(CallContext2 callContext2, String str, List list) {
        this.context = callContext2;
        this.name = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        // This is the mirror of ForcedReportTask, which passes false, true in these two positions.
        CallContext2.handleCall(this.context, this.name, true, false, this.args);
    }
}
