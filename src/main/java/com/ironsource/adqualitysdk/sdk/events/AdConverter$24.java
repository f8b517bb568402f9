/*
 * Passes the first list element, cast to InLine, to AdConverter.getInLineAdTitle and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

final class AdConverter$24 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getInLineAdTitle((InLine) args.get(0));
    }
}
