package com.cylenia.vpn.action.reponse.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user agreement as stored in the user_agreement_data preference (JSON) and read back by
 * PrivacyPolicyDialog: the text and the accept button's label.
 */
public class UserAgreementDto {
    @JsonProperty("id")
    public final long id;
    @JsonProperty("text")
    public final String agreementText;
    @JsonProperty("saved")
    public final String buttonText;
    @JsonProperty("date")
    public final String date;

    public UserAgreementDto(@JsonProperty("id") long id,
                            @JsonProperty("text") String agreementText,
                            @JsonProperty("saved") String buttonText,
                            @JsonProperty("date") String date) {
        this.id = id;
        this.agreementText = agreementText;
        this.buttonText = buttonText;
        this.date = date;
    }
}
