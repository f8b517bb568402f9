/*
 * Casts the first argument to VastScenario and returns what SmaatoBridge.wrapVastScenarioB yields;
 * a null element passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.List;

final class VastScenarioFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastScenario raw = (VastScenario) list.get(0);

        return SmaatoBridge.wrapVastScenarioB(raw);
    }
}
