/*
 * Saving use case typed to InfoAction that also keeps a VpnStatusUtil and a DeviceInfo from the
 * caller. The shown code only stores them, and saving goes through the inherited saveAction.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.action.info.InfoAction;
import com.cylenia.vpn.utils.DeviceInfo;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.vpn.VpnStatusUtil;

public class InfoSaveUseCase extends BaseSavingUseCase<InfoAction> {
    public final VpnStatusUtil vpnStatusUtil;
    public final DeviceInfo deviceInfo;

    public InfoSaveUseCase(ApiPreferences apiPreferences, VpnStatusUtil vpnStatusUtil, DeviceInfo deviceInfo) {
        super(apiPreferences);
        this.vpnStatusUtil = vpnStatusUtil;
        this.deviceInfo = deviceInfo;
    }
}
