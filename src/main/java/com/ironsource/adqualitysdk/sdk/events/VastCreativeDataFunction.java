/*
 * Casts the first argument to VastScenarioCreativeData and returns the result of
 * SmaatoBridge.wrapVastScenarioCreativeData for it; later elements are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.List;

final class VastCreativeDataFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastScenarioCreativeData raw = (VastScenarioCreativeData) list.get(0);

        return SmaatoBridge.wrapVastScenarioCreativeData(raw);
    }
}
