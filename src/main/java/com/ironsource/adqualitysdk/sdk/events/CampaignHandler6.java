/*
 * Implements ResolverBase.Handler: invoke takes a call's argument list and CallContext and returns
 * an Object.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class CampaignHandler6 implements com.ironsource.adqualitysdk.sdk.events.ResolverBase.Handler {
    @Override
    public Object invoke(java.util.List<Object> args, com.ironsource.adqualitysdk.sdk.events.CallContext context) { return null; }
}
