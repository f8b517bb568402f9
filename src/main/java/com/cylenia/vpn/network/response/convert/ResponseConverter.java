package com.cylenia.vpn.network.response.convert;

import com.cylenia.vpn.utils.DeviceInfo;
import com.cylenia.vpn.utils.network.usecase.InfoSaveUseCase;
import com.cylenia.vpn.utils.network.usecase.InitSaveUseCase;
import com.cylenia.vpn.utils.network.usecase.UserAgreementSaveUseCase;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;

public class ResponseConverter {
    public final InitSaveUseCase initSave;
    public final InfoSaveUseCase infoSave;
    public final UserAgreementSaveUseCase userAgreementSave;
    public final ApiPreferences apiPreferences;

    public ResponseConverter(ApiPreferences apiPreferences,
                             VpnStatusUtil statusUtil,
                             DeviceInfo deviceInfo) {
        this.initSave = new InitSaveUseCase(apiPreferences);
        this.infoSave = new InfoSaveUseCase(apiPreferences, statusUtil, deviceInfo);
        this.userAgreementSave = new UserAgreementSaveUseCase(apiPreferences);
        this.apiPreferences = apiPreferences;
    }
}
