/*
 * Binds one AdConverter to a Function2, so that each call hands it to AdConverter.notifyListener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class AdConverter$8 implements ResolverBase.Function2 {
    /**
     * Set once by the constructor; the same owner goes to every call.
     */
    public final AdConverter owner;

    public AdConverter$8(AdConverter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        // A list with no element throws IndexOutOfBoundsException here.
        VideoAdListener listener = (VideoAdListener) args.get(0);
        return AdConverter.notifyListener(this.owner, listener, context);
    }
}
