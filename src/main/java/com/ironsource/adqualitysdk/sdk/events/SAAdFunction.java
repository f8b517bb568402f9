/*
 * Casts the first argument to SAAd and returns the result of SuperAwesomeBridge.wrapSAAd; later
 * elements are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import tv.superawesome.lib.samodelspace.saad.SAAd;

final class SAAdFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        SAAd saApiAd = (SAAd) list.get(0);

        return SuperAwesomeBridge.wrapSAAd(saApiAd);
    }
}
