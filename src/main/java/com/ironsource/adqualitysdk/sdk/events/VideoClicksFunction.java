/*
 * Passes the VideoClicks at index 0 to SmaatoBridge.wrapVideoClicks and returns that call's
 * result; elements after the first are ignored.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

final class VideoClicksFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VideoClicks raw = (VideoClicks) list.get(0);

        return SmaatoBridge.wrapVideoClicks(raw);
    }
}
