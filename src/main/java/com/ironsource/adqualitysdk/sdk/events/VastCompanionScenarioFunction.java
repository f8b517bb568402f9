/*
 * Passes the VastCompanionScenario at index 0 to SmaatoBridge.wrapVastCompanionScenario and
 * returns that result; the call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.List;

final class VastCompanionScenarioFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastCompanionScenario raw = (VastCompanionScenario) list.get(0);

        return SmaatoBridge.wrapVastCompanionScenario(raw);
    }
}
