/*
 * Has the same shape as Reporter$4 but holds a ReportState.Reason in place of a Result; the
 * Reporter and the string come first in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Reporter$5 {
    public com.ironsource.adqualitysdk.sdk.events.Reporter arg0;
    public java.lang.String arg1;
    public com.ironsource.adqualitysdk.sdk.events.ReportState.Reason arg2;
    public Reporter$5(com.ironsource.adqualitysdk.sdk.events.Reporter a0, java.lang.String a1, com.ironsource.adqualitysdk.sdk.events.ReportState.Reason a2) {
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
    }
}
