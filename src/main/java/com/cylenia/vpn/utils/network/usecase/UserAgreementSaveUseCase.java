package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.action.UserAgreementAction;

/**
 * Typed to UserAgreementAction; builds its base with null preferences.
 */
public class UserAgreementSaveUseCase extends BaseSavingUseCase<UserAgreementAction> {
    protected UserAgreementSaveUseCase() {
        super(null);
    }
}
