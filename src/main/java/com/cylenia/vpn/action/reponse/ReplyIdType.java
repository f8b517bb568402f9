package com.cylenia.vpn.action.reponse;

/**
 * How a reply section's id is checked: TYPE_1 against the native digest of the section's
 * request_time (services, DNS, regions), TYPE_2 as an even hex number (init, info).
 */
public enum ReplyIdType {
    TYPE_1,
    TYPE_2
}
