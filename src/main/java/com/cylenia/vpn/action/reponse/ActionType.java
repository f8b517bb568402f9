/*
 * Catalogues the server actions the client handles, tying each one to its response class, a
 * ReplyIdType and whether the call needs authentication. Only REGIONS_ACTION requires
 * authentication and uses TYPE_1; the other two use TYPE_2.
 */
package com.cylenia.vpn.action.reponse;

import com.cylenia.vpn.action.reponse.action.InitAction;
import com.cylenia.vpn.action.reponse.action.RegionsAction;
import com.cylenia.vpn.action.reponse.action.info.InfoAction;

public enum ActionType {
    INFO_ACTION(InfoAction.class, ReplyIdType.TYPE_2, false),
    INIT_ACTION(InitAction.class, ReplyIdType.TYPE_2, false),
    REGIONS_ACTION(RegionsAction.class, ReplyIdType.TYPE_1, true);

    ActionType(Class actionClass, ReplyIdType replyIdType, boolean authRequired) {
        this.actionClass = actionClass;
        this.replyIdType = replyIdType;
        this.authRequired = authRequired;
    }

    public final Class actionClass;
    public final ReplyIdType replyIdType;
    public final boolean authRequired;
}
