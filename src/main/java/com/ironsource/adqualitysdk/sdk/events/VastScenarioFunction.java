/*
 * Passes the VastScenario at index 0 to SmaatoBridge.wrapVastScenario and returns that call's
 * result; the call context is not read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.List;

final class VastScenarioFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastScenario raw = (VastScenario) list.get(0);

        return SmaatoBridge.wrapVastScenario(raw);
    }
}
