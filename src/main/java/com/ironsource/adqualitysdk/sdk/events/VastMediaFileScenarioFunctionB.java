/*
 * Passes the VastMediaFileScenario at index 0 to SmaatoBridge.wrapVastMediaFileScenarioB and
 * returns that result; the call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.List;

final class VastMediaFileScenarioFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastMediaFileScenario raw = (VastMediaFileScenario) list.get(0);

        return SmaatoBridge.wrapVastMediaFileScenarioB(raw);
    }
}
