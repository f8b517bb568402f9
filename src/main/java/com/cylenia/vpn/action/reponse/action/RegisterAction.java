/*
 * Jackson target for the "register" reply section, typed as a BaseAction.
 */
package com.cylenia.vpn.action.reponse.action;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegisterAction extends BaseAction {
    public RegisterAction(@JsonProperty("register") String register) {}
}
