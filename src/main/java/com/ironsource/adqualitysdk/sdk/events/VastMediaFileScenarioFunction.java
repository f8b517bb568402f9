/*
 * Casts the first argument to VastMediaFileScenario and returns what
 * SmaatoBridge.wrapVastMediaFileScenario gives back; elements after the first are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.List;

final class VastMediaFileScenarioFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastMediaFileScenario raw = (VastMediaFileScenario) list.get(0);

        return SmaatoBridge.wrapVastMediaFileScenario(raw);
    }
}
