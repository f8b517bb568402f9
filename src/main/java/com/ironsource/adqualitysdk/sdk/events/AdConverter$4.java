package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Reads nothing from args or context; any value returned comes from AdConverter.getGlobalValue().
 */
final class AdConverter$4 implements ResolverBase.Function2 {
    @Override
    public final Object invoke(List<Object> args, CallContext context) {
        // Shared call counter; on an even count the result is discarded and null is thrown.
        int i = AdConverter.counterBase + 15;
        AdConverter.counterValue = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            AdConverter.getGlobalValue();
            throw null;
        }
        return AdConverter.getGlobalValue();
    }
}
