/*
 * Top-level reply object that Jackson builds through the annotated constructor, one JSON key per
 * parameter. Each action section is a nested object, and any key missing from the reply leaves its
 * field null.
 */
package com.cylenia.vpn.action.reponse;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.cylenia.vpn.action.reponse.action.InitAction;
import com.cylenia.vpn.action.reponse.action.RegionsAction;
import com.cylenia.vpn.action.reponse.action.RegisterAction;
import com.cylenia.vpn.action.reponse.action.UserAgreementAction;
import com.cylenia.vpn.action.reponse.action.info.InfoAction;

public class ApiResponse {
    public final String error;
    public final InfoAction info;
    public final InitAction init;
    public final UserAgreementAction userAgreement;

    /**
     * The key for userAgreement is the all-lowercase "useragreement", so a camel-case key in the
     * reply would not bind to it.
     */
    public ApiResponse(@JsonProperty("error") String error,
                       @JsonProperty("register") RegisterAction register,
                       @JsonProperty("regions") RegionsAction regions,
                       @JsonProperty("info") InfoAction info,
                       @JsonProperty("init") InitAction init,
                       @JsonProperty("useragreement") UserAgreementAction userAgreement) {
        this.error = error;
        this.info = info;
        this.init = init;
        this.userAgreement = userAgreement;
    }
}
