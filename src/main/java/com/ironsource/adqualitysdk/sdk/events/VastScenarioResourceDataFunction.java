/*
 * Casts the first argument to VastScenarioResourceData and returns the result of
 * SmaatoBridge.wrapVastScenarioResourceData; later elements and the call context are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.List;

final class VastScenarioResourceDataFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastScenarioResourceData raw = (VastScenarioResourceData) list.get(0);

        return SmaatoBridge.wrapVastScenarioResourceData(raw);
    }
}
