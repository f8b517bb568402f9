/*
 * Predicate that accepts a Long above zero; and, negate and or just forward to the interface
 * defaults.
 */
package com.cylenia.vpn.fragment;


import java.util.function.Predicate;

public final class PositiveLongPredicate implements Predicate<Object>
{
    @Override
    public final boolean test(Object o) {
        // A non-Long argument throws ClassCastException and null throws NullPointerException on
        // unboxing; 0 and negative values give false.
        Long value = (Long) o;
        return value > 0L;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }
    public final Predicate negate() {
        return Predicate.super.negate();
    }
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
