package com.cylenia.vpn.action.reponse.action;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The useragreement section of a reply: the agreement's id, its text, the label of its accept
 * button (saved) and its date.
 */
public class UserAgreementAction extends BaseAction {
    public final long id;
    public final String text;
    public final String saved;
    public final String date;

    public UserAgreementAction(@JsonProperty("id") long id,
                               @JsonProperty("text") String text,
                               @JsonProperty("saved") String saved,
                               @JsonProperty("date") String date) {
        this.id = id;
        this.text = text;
        this.saved = saved;
        this.date = date;
    }
}
