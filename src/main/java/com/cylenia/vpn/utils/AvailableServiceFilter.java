/*
 * Tests an index in a JSON array by building an AvailableService from the object there, so it can
 * act as an IntPredicate over array positions. Kind 0 keeps entries whose flags have bit value 2
 * set, kind 1 keeps those with bit value 1 set, and any other kind keeps those whose enabled field
 * is true. The and, negate and or overrides return the IntPredicate defaults for every kind.
 */
package com.cylenia.vpn.utils;

import com.cylenia.vpn.items.AvailableService;


import java.util.function.IntPredicate;

import org.json.JSONArray;

public final class AvailableServiceFilter implements IntPredicate {
    public final int kind;
    public final JSONArray services;

    public AvailableServiceFilter(JSONArray services, int kind) {
        this.kind = kind;
        this.services = services;
    }

    public final IntPredicate and(IntPredicate intPredicate) {
        switch (kind) {
            case 0:
                return IntPredicate.super.and(intPredicate);
            case 1:
                return IntPredicate.super.and(intPredicate);
            default:
                return IntPredicate.super.and(intPredicate);
        }
    }

    public final IntPredicate negate() {
        switch (kind) {
            case 0:
                return IntPredicate.super.negate();
            case 1:
                return IntPredicate.super.negate();
            default:
                return IntPredicate.super.negate();
        }
    }

    public final IntPredicate or(IntPredicate intPredicate) {
        switch (kind) {
            case 0:
                return IntPredicate.super.or(intPredicate);
            case 1:
                return IntPredicate.super.or(intPredicate);
            default:
                return IntPredicate.super.or(intPredicate);
        }
    }

    @Override
    public final boolean test(int i) {
        // Each call builds a fresh AvailableService, so filtering and then mapping the same index
        // constructs two objects.
        boolean matches = true;
        JSONArray services = this.services;
        switch (this.kind) {
            case 0:
                // Masking with 2 and comparing to 2 holds only when that bit is set; for example
                // flags 3 passes and flags 1 fails.
                if ((new AvailableService(services.optJSONObject(i)).flags & 2) != 2) {
                    matches = false;
                }
                return matches;
            case 1:
                if ((new AvailableService(services.optJSONObject(i)).flags & 1) != 1) {
                    matches = false;
                }
                return matches;
            default:
                return new AvailableService(services.optJSONObject(i)).enabled;
        }
    }
}
