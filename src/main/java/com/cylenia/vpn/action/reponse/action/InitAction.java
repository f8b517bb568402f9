/*
 * Holds the "init" reply section: an agreement string and a profile number, each bound both on its
 * field and on the Jackson constructor. An absent "profile" key yields 0.
 */
package com.cylenia.vpn.action.reponse.action;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InitAction extends BaseAction {
    @JsonProperty("agreement")
    String agreement;
    @JsonProperty("profile")
    int profile;

    public InitAction(@JsonProperty("agreement") String agreement,
                      @JsonProperty("profile") int profile) {
        this.agreement = agreement;
        this.profile = profile;
    }

    public final String getAgreement() {
        return agreement;
    }

    public final int getProfile() {
        return profile;
    }
}
