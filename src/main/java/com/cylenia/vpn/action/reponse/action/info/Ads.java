/*
 * Immutable snapshot of the "ads" block inside the info reply, built by Jackson from five keys.
 * The snake_case keys limit_reached and next_in map to limitReached and nextIn, and absent numbers
 * become 0.
 */
package com.cylenia.vpn.action.reponse.action.info;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Ads {
    public Ads(@JsonProperty("enabled") boolean enabled,
               @JsonProperty("left") long left,
               @JsonProperty("limit_reached") boolean limitReached,
               @JsonProperty("next_in") long nextIn,
               @JsonProperty("value") long value) {
        this.enabled = enabled;
        this.left = left;
        this.limitReached = limitReached;
        this.nextIn = nextIn;
        this.value = value;
    }

    public final boolean enabled;
    public final long left;
    public final boolean limitReached;
    public final long nextIn;
    public final long value;
}
