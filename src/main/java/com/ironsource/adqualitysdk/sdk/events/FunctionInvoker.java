package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class FunctionInvoker implements ResolverBase.Function2 {
    public final ResolverBase resolver;

    public FunctionInvoker(ResolverBase resolverBase) {
        this.resolver = resolverBase;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return this.resolver.resolve();
    }
}
