/*
 * Maps an index in a JSON array to a new AvailableService built from the object at that index, so
 * it can serve as an IntFunction over array positions. The kind chosen at construction sets
 * category to -2 for kind 0 and -1 for kind 1; other kinds keep the category the constructor gave.
 */
package com.cylenia.vpn.utils;

import com.cylenia.vpn.items.AvailableService;

import java.util.function.IntFunction;

import org.json.JSONArray;

public final class AvailableServiceFactory implements IntFunction {
    public final int kind;
    public final JSONArray services;

    public AvailableServiceFactory(JSONArray services, int kind) {
        this.kind = kind;
        this.services = services;
    }

    @Override
    public final Object apply(int i) {
        AvailableService availableService;
        switch (this.kind) {
            case 0:
                // optJSONObject returns null for an index out of range or not holding an object,
                // and that null goes straight to the constructor.
                availableService = new AvailableService(this.services.optJSONObject(i));
                availableService.category = -2;
                break;
            case 1:
                availableService = new AvailableService(this.services.optJSONObject(i));
                availableService.category = -1;
                break;
            case 2:
                return new AvailableService(this.services.optJSONObject(i));
            default:
                return new AvailableService(this.services.optJSONObject(i));
        }
        return availableService;
    }
}
