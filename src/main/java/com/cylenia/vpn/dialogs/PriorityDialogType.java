package com.cylenia.vpn.dialogs;

/**
 * The kinds of priority dialog AlertDialogUtil shows. A visible dialog is replaced only by a type
 * of higher priority.
 */
public enum PriorityDialogType {
    TYPE_NONE(0),
    TYPE_APP_UPDATE_RECOMMENDED(1),
    TYPE_VPN_CHANGE(2),
    TYPE_INTEGRITY_CHECK_ERROR(3),
    TYPE_MAINTENANCE(4),
    TYPE_APP_VERSION_TOO_OLD(5);

    public final int priority;

    PriorityDialogType(int priority) {
        this.priority = priority;
    }
}
