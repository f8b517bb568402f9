package com.cylenia.vpn;

import com.cylenia.vpn.items.navigation.NavigationDirection;


import java.util.function.Predicate;

/**
 * Matches a NavigationDirection whose keyCode equals the type given at construction. and, negate
 * and or use Predicate's default methods.
 */
public final class DirectionPredicate implements Predicate {
    public final int directionType;
    public DirectionPredicate(int directionType) {
        this.directionType = directionType;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((NavigationDirection) obj).keyCode == this.directionType;
    }
}
