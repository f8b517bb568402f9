/*
 * Passes the first list element, cast to MediaFile, to AdConverter.getMediaFileUrl and returns its
 * result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

final class AdConverter$26 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getMediaFileUrl((MediaFile) args.get(0));
    }
}
