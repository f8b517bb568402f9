/*
 * Casts the first argument to VastParsingResult and returns SmaatoBridge.wrapVastParsingResult's
 * result; any other element type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.List;

final class VastParsingResultFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastParsingResult raw = (VastParsingResult) list.get(0);

        return SmaatoBridge.wrapVastParsingResult(raw);
    }
}
