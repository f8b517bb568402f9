/*
 * Maps an allowed application list item to its package name wherever a java.util.function.Function
 * is expected. Because apply takes a raw Object, any other input fails with ClassCastException.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.items.AllowedApplicationListItem;


import java.util.function.Function;

public final class AllowedApplicationItemFunction implements Function {
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AllowedApplicationListItem) obj).packageName;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
