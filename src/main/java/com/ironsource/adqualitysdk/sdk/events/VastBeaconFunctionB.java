/*
 * Casts the first argument to VastBeacon and returns SmaatoBridge.wrapVastBeaconB's result; a null
 * element passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

final class VastBeaconFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastBeacon raw = (VastBeacon) list.get(0);

        return SmaatoBridge.wrapVastBeaconB(raw);
    }
}
