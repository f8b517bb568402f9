/*
 * Links back to its DispatchOwner through this$0, the path the completion callback takes to reach
 * the dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DispatchTask {
    public com.ironsource.adqualitysdk.sdk.events.DispatchOwner this$0;
}
