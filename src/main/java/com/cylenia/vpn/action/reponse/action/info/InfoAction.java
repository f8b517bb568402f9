/*
 * Holds the "info" reply section: a vip flag, subscription end, profile id, username, a network
 * order list and the nested Ads block. Jackson fills it through the constructor, mapping
 * snake_case keys such as subscription_end and profile_id to camelCase fields.
 */
package com.cylenia.vpn.action.reponse.action.info;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.cylenia.vpn.action.reponse.action.BaseAction;

import java.util.List;

public class InfoAction extends BaseAction {
    public InfoAction(@JsonProperty("vip") boolean vip,
                      @JsonProperty("subscription_end") long subscriptionEnd,
                      @JsonProperty("profile_id") int profileId,
                      @JsonProperty("username") String username,
                      @JsonProperty("update_recommended") int updateRecommended,
                      @JsonProperty("network_order") List<String> networkOrder,
                      @JsonProperty("ads") Ads ads) {
        this.vip = vip;
        this.subscriptionEnd = subscriptionEnd;
        this.profileId = profileId;
        this.username = username;
        this.networkOrder = networkOrder;
        this.ads = ads;
    }

    public final boolean vip;
    public final long subscriptionEnd;
    public final int profileId;
    public final String username;
    /**
     * Kept as a raw List even though the constructor receives a List<String>, so readers must cast
     * each element to String.
     */
    public final List networkOrder;
    public final Ads ads;
}
