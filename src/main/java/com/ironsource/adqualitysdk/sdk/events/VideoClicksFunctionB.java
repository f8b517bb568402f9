/*
 * Casts the first argument to VideoClicks and returns SmaatoBridge.wrapVideoClicksB's result; an
 * empty list fails at get(0).
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

final class VideoClicksFunctionB implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        VideoClicks raw = (VideoClicks) list.get(0);

        return SmaatoBridge.wrapVideoClicksB(raw);
    }
}
