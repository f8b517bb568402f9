/*
 * Passes the first argument as an Ad and the second as a String to AdConverter.getAdValue.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class AdConverter$39 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        return AdConverter.getAdValue((Ad) args.get(0), (String) args.get(1));
    }
}
