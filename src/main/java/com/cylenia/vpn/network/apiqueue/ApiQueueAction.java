/*
 * Lists the actions ApiQueue can run, each with a number; insertAction compares these numbers
 * among auth actions and places higher ones first.
 */
package com.cylenia.vpn.network.apiqueue;

import java.util.HashMap;

public enum ApiQueueAction {
    UNKNOWN_ACTION(0),
    ACTION_UPDATE(1),
    ACTION_CONNECT(2),
    ACTION_DISCONNECT(3),
    ACTION_GET_GOOGLE_INTEGRITY(4),
    ACTION_STATUS_REPORT(5),
    ACTION_REGISTER(6),
    ACTION_CHECK_GOOGLE_ACTIVE_SUBSCRIPTION(7),
    ACTION_REDEEM_TOKEN(8),
    ACTION_SET_LOGIN_DATA(9),
    ACTION_DELETE_ACCOUNT(10),
    ACTION_GET_AGREEMENT(11),

    /**
     * The login group sits at 25 to 28, above every other action.
     */
    ACTION_LOGIN(25),
    ACTION_GET_LICENSE(26),
    ACTION_LOGOUT(27),
    ACTION_PASSWORD_CHECK(28);

    public final int value;
    private static final HashMap<ApiQueueAction, String> reprs = new HashMap<>();

    ApiQueueAction(int value){
        this.value = value;
    }
}
