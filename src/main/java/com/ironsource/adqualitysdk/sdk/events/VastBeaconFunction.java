/*
 * Passes the VastBeacon at index 0 to SmaatoBridge.wrapVastBeacon and returns that call's result;
 * elements after the first are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

final class VastBeaconFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VastBeacon raw = (VastBeacon) list.get(0);

        return SmaatoBridge.wrapVastBeacon(raw);
    }
}
