package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ClassLookupFunction implements ResolverBase.Function2 {
    public final ResolverBase resolver;

    public ClassLookupFunction(ResolverBase resolverBase) {
        this.resolver = resolverBase;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The first list element must be a String: an empty list or another element type throws
        // here.
        String str = (String) list.get(0);
        int i = ResolverBase.indexA + 115;
        ResolverBase.indexB = i % 128;
        int i1 = i % 2;
        Class<?> findClass = this.resolver.findClass(str, false);
        int i2 = ResolverBase.indexA + 33;
        ResolverBase.indexB = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 35) != 35) {
            throw null;
        }
        return findClass;
    }
}
