package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.action.InitAction;

/**
 * Typed to InitAction; builds its base with null preferences.
 */
public class InitSaveUseCase extends BaseSavingUseCase<InitAction> {
    protected InitSaveUseCase() {
        super(null);
    }
}
