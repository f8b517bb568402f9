/*
 * Base for use cases that store a parsed action, holding the ApiPreferences shared by subclasses
 * and by the consumers it creates. saveAction finds the ActionType whose actionClass equals the
 * action's runtime class, then runs the reply id check and after it the auth reset.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.ActionType;
import com.cylenia.vpn.action.reponse.action.BaseAction;
import com.cylenia.vpn.dialogs.DialogEventConsumer;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.util.Optional;

import java.util.Arrays;

public abstract class BaseSavingUseCase<T extends BaseAction> {

    public final ApiPreferences preferences;

    public BaseSavingUseCase(ApiPreferences apiPreferences) {
        this.preferences = apiPreferences;
    }

    /**
     * The lookup compares classes with equals, so a subclass of a registered action class finds no
     * match. With no match, both steps are skipped silently.
     */
    public final void saveAction(BaseAction action) {
        Optional.ofNullable(null).ifPresent(new DialogEventConsumer(5));
        preferences.getClass();
        // A typed section carries no session status, so the stored session is left as it is
        // (ApiComms.clearSessionIfInvalid clears it for sections that report SESSION_STATUS 0).

        Optional.ofNullable(Arrays.stream(ActionType.values())
                .filter(value -> action.getClass().equals(value.actionClass))
                .findFirst().orElse(null))
                .ifPresent(new ActionCheckConsumer(this, action, 0));

        Optional.ofNullable(Arrays.stream(ActionType.values())
                .filter(value -> action.getClass().equals(value.actionClass))
                .findFirst().orElse(null))
                .ifPresent(new ActionCheckConsumer(this, action, 1));
    }
}
