/*
 * Defers a call to CallContext2.handleCall for a named entry with its arguments, passing the flag
 * pair false, true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ForcedReportTask extends BaseTask {

    public final List args;

    public final String name;

    public final CallContext2 context;

    public ForcedReportTask(CallContext2 callContext2, String str, List list) {
        this.context = callContext2;
        this.name = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        // This is the mirror of ForcedSendTask, which passes true, false in these two positions.
        CallContext2.handleCall(this.context, this.name, false, true, this.args);
    }
}
