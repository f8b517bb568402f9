/*
 * Adds nothing to BaseSavingUseCase; saving relies on the inherited saveAction and the
 * ApiPreferences passed up.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.action.reponse.action.InitAction;

/**
 * Typed to InitAction.
 */
public class InitSaveUseCase extends BaseSavingUseCase<InitAction> {
    public InitSaveUseCase(ApiPreferences apiPreferences) {
        super(apiPreferences);
    }
}
