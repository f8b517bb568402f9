/*
 * Runs one of two checks against the ActionType that matched a saved action, chosen by the kind
 * given at construction. BaseSavingUseCase.saveAction builds one consumer of each kind and hands
 * each to Optional.ifPresent, so accept runs only when a matching ActionType was found. Kind 0
 * runs first, and if it throws, the save stops before kind 1 runs.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.ActionType;
import com.cylenia.vpn.action.reponse.action.BaseAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.exceptions.api.BadReplyIdException;


import java.util.function.Consumer;

public final class ActionCheckConsumer implements Consumer {
    /**
     * Any non-zero value behaves the same as 1.
     */
    public final int kind;
    public final BaseSavingUseCase useCase;
    public final BaseAction action;

    public ActionCheckConsumer(BaseSavingUseCase baseSavingUseCase, BaseAction baseAction, int kind) {
        this.kind = kind;
        this.useCase = baseSavingUseCase;
        this.action = baseAction;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    // kind 0 checks the reply id, any other kind resets the stored "tsv2" value
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            ActionType actionType = (ActionType) obj;
            if (actionType.authRequired) {
                this.action.getClass();
                this.useCase.preferences.getClass();
                // Only ActionTypes flagged authRequired reach this write; the others leave the
                // stored value untouched.
                Preferences.getPrefs().edit().putLong("tsv2", 0L).commit();
                return;
            }
            return;
        }
        ActionType actionType2 = (ActionType) obj;
        BaseSavingUseCase baseSavingUseCase = this.useCase;
        baseSavingUseCase.getClass();
        // Branches on the position of replyIdType in its enum. Ordinal 0 always throws, ordinal 1
        // runs the hex check and throws BadReplyIdException on a parse failure or an odd value,
        // and any later ordinal passes with no check.
        int i2 = actionType2.replyIdType.ordinal();
        if (i2 == 0) {
            this.action.getClass();
            throw new RuntimeException("not implemented");
        } else if (i2 == 1) {
            this.action.getClass();
            boolean valid = true;
            try {
                if (Long.parseLong(null, 16) % 2L != 0L) {
                    valid = false;
                }
            } catch (Exception e) {
                valid = false;
            }
            if (!valid) {
                throw new BadReplyIdException();
            }
        }
    }
}
