package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class StringFunction implements ResolverBase.Function2 {
    public final ResolverBase resolver;

    public StringFunction(ResolverBase resolverBase) {
        this.resolver = resolverBase;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = ResolverBase.indexA + 15;
        ResolverBase.indexB = i % 128;
        int i2 = i % 2;
        // The cast below relies on extract giving back a String, or null, for index 0.
        Object extracted = BaseProvider.extract(list, 0, String.class);
        int i3 = ResolverBase.indexA + 93;
        ResolverBase.indexB = i3 % 128;
        if ((i3 % 2 == 0 ? 42 : 45) != 45) {
            throw null;
        }
        String str = (String) extracted;
        ResolverBase resolverBase = this.resolver;
        resolverBase.setValue(str);
        int i4 = ResolverBase.indexA + 29;
        int i5 = ResolverBase.indexB = i4 % 128;
        int i6 = i4 % 2;
        // The return value is this field, not str, so the caller gets whatever setValue left in
        // it.
        String str2 = resolverBase.value;
        int i7 = i5 + 95;
        ResolverBase.indexA = i7 % 128;
        if ((i7 % 2 != 0 ? 0 : 1) == 0) {
            int i8 = 87 / 0;
        }
        return str2;
    }
}
