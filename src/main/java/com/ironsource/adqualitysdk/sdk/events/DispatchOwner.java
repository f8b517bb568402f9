/*
 * Holds the EventDispatcher that the completion callback reaches through DispatchTask.this$0.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class DispatchOwner {
    public com.ironsource.adqualitysdk.sdk.events.EventDispatcher dispatcher;
}
