/*
 * Passes the VastScenarioCreativeData at index 0 to SmaatoBridge.wrapVastScenarioCreativeDataB and
 * returns its result; the call context is not read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.List;

final class VastCreativeDataFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastScenarioCreativeData raw = (VastScenarioCreativeData) list.get(0);

        return SmaatoBridge.wrapVastScenarioCreativeDataB(raw);
    }
}
