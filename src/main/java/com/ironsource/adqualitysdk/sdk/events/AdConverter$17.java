/*
 * Passes the first list element, cast to VideoAdController, to AdConverter.getControllerState and
 * returns its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

final class AdConverter$17 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getControllerState((VideoAdController) args.get(0));
    }
}
