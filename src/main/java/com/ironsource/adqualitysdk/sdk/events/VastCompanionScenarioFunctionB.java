/*
 * Casts the first argument to VastCompanionScenario and returns what
 * SmaatoBridge.wrapVastCompanionScenarioB yields; an empty list fails with
 * IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.List;

final class VastCompanionScenarioFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastCompanionScenario raw = (VastCompanionScenario) list.get(0);

        return SmaatoBridge.wrapVastCompanionScenarioB(raw);
    }
}
