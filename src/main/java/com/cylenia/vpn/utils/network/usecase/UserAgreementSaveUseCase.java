/*
 * Adds no behaviour of its own: it passes the ApiPreferences up, so saving uses the inherited
 * saveAction lookup by action class.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.action.UserAgreementAction;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

/**
 * Typed to UserAgreementAction.
 */
public class UserAgreementSaveUseCase extends BaseSavingUseCase<UserAgreementAction> {
    public UserAgreementSaveUseCase(ApiPreferences apiPreferences) {
        super(apiPreferences);
    }
}
