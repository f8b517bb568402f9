/*
 * Casts the first argument to RichMediaAdObject and returns what
 * SmaatoBridge.wrapRichMediaAdObject gives back for it; the call context is not read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.List;

final class RichMediaAdObjectFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        RichMediaAdObject raw = (RichMediaAdObject) list.get(0);

        return SmaatoBridge.wrapRichMediaAdObject(raw);
    }
}
