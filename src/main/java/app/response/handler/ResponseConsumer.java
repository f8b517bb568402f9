/*
 * Applies a parsed API reply to stored preferences and to the request queue, and mode picks the
 * part that is handled. The default mode takes a whole ApiResponse. It throws ApiException if the
 * reply carries an error. Otherwise it runs mode 0 on init, 1 on info and 2 on the user agreement,
 * then mode 3 on the response when init exists, then a dialog consumer when info exists, in that
 * order. Each part first calls its save use case from the converter, then writes derived values to
 * Preferences.
 */
package app.response.handler;

import android.os.Build;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.action.reponse.ApiResponse;
import com.cylenia.vpn.action.reponse.action.InitAction;
import com.cylenia.vpn.action.reponse.action.UserAgreementAction;
import com.cylenia.vpn.action.reponse.action.info.InfoAction;
import com.cylenia.vpn.action.reponse.dto.UserAgreementDto;
import com.cylenia.vpn.dialogs.DialogEventConsumer;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.network.response.convert.ResponseConverter;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.exceptions.api.ApiException;
import com.cylenia.vpn.utils.json.Json;
import com.cylenia.vpn.utils.network.RequestParams;
import com.cylenia.vpn.utils.network.usecase.BaseSavingUseCase;
import com.cylenia.vpn.utils.network.usecase.InfoSaveUseCase;
import com.cylenia.vpn.utils.network.usecase.InitSaveConsumer;
import com.cylenia.vpn.utils.network.usecase.InitSaveUseCase;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.util.Objects;
import java.util.Optional;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ResponseConsumer implements Consumer {
    // Selects which part of the response accept() handles
    public final int mode;
    /**
     * Supplies the save use cases; the default branch passes this same converter to every child
     * consumer it builds.
     */
    public final ResponseConverter converter;

    public ResponseConsumer(ResponseConverter responseConverter, int mode) {
        this.mode = mode;
        this.converter = responseConverter;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                InitAction initAction = (InitAction) obj;
                InitSaveUseCase initSaveUseCase = this.converter.initSave;
                initSaveUseCase.saveAction(initAction);
                // Only a non-null, non-empty agreement reaches InitSaveConsumer (selector 0, with
                // the init action); a null or empty one is skipped.
                Optional.ofNullable(initAction.getAgreement()).filter(agreement -> !agreement.isEmpty()).ifPresent(new InitSaveConsumer(0, initSaveUseCase, initAction));
                // Only a profile value of exactly 1 stores true. Mode 3 reads this flag later,
                // which is why mode 0 must run first.
                boolean hasProfile = initAction.getProfile() == 1;
                initSaveUseCase.preferences.getClass();
                Preferences.putBoolean2("have_profile", hasProfile);
                return;
            case 1:
                InfoAction infoAction = (InfoAction) obj;
                InfoSaveUseCase infoSaveUseCase = this.converter.infoSave;
                infoSaveUseCase.saveAction(infoAction);
                infoSaveUseCase.preferences.getClass();
                Preferences.putBoolean2("is_vip_profile", infoAction.vip);
                // putLong2 and putInt2 take the value first and the key second, the reverse of
                // putBoolean2 and putString2.
                Preferences.putLong2(infoAction.subscriptionEnd, "info_subscription_end");
                Preferences.putInt2(infoAction.profileId, "info_profile_id");
                Preferences.putString2("username", infoAction.username);
                Preferences.putBoolean2("update_recommended", false);
                // Unless hasCustomNetworkOrder reports true, the server's order overwrites the
                // stored one as its string form.
                if (!infoSaveUseCase.vpnStatusUtil.hasCustomNetworkOrder()) {
                    Preferences.putString2("network_order", infoAction.networkOrder.toString());
                }
                // The TV auto-start setting is turned off unless all three hold: the device is an
                // Android TV, the profile is VIP, and the SDK level is below 29.
                if (!infoSaveUseCase.deviceInfo.isAndroidTv() || !ApiPreferences.isVipProfile() || Build.VERSION.SDK_INT >= 29) {
                    Preferences.putBoolean2("setting_enable_auto_start_for_tv", false);
                }
                Optional.ofNullable(infoAction.ads).ifPresent(ads -> {
                    // The ads block holds the same VIP connection quota as a connect reply.
                    Preferences.putBoolean2("vip_connection_ads_enabled", ads.enabled);
                    // Seconds become an absolute deadline in milliseconds: a left of 90 at time T
                    // stores T + 90000.
                    Preferences.putLong2(ads.left * 1000 + System.currentTimeMillis(), "vip_connection_balance");
                    Preferences.putBoolean2("vip_connection_ad_limit_reached", ads.limitReached);
                    // A nextIn of 0 or less stores 0 instead of a timestamp; a nextIn of 30 stores
                    // now + 30000.
                    Preferences.putLong2(ads.nextIn > 0 ? System.currentTimeMillis() + ads.nextIn * 1000 : 0, "vip_connection_time_till_next_ad");
                    // The reward is kept as a duration in milliseconds, not as a timestamp: a
                    // value of 60 stores 60000.
                    Preferences.putLong2(ads.value * 1000, "vip_connection_ad_reward_amount");
                });
                return;
            case 2:
                UserAgreementAction userAgreementAction = (UserAgreementAction) obj;
                BaseSavingUseCase baseSavingUseCase = this.converter.userAgreementSave;
                baseSavingUseCase.saveAction(userAgreementAction);
                long id = userAgreementAction.id;
                String text = userAgreementAction.text;
                String saved = userAgreementAction.saved;
                String date = userAgreementAction.date;
                // The four agreement fields are bundled into a DTO and saved as one JSON string.
                String json = Json.toJson(new UserAgreementDto(id, text, saved, date));
                baseSavingUseCase.preferences.getClass();
                Preferences.putString2("user_agreement_data", json);
                return;
            case 3:
                ApiResponse apiResponse = (ApiResponse) obj;
                this.converter.apiPreferences.getClass();
                // Both a stored profile flag and a non-empty sid are required. Because mode 0 has
                // already run, have_profile reflects this reply's init.
                if (Preferences.getBooleanOr("have_profile", false) && !Preferences.getString2("sid").isEmpty()) {
                    HashMap licenseParams = new HashMap();
                    // License fields are added only when a license is stored; otherwise login is
                    // queued with an empty map.
                    if (Preferences.hasLicense()) {
                        licenseParams.put(RequestParams.LICENSE_DATA, Preferences.getString2("license_data"));
                        licenseParams.put(RequestParams.LICENSE_SIGNATURE, Preferences.getString2("license_signature"));
                    }
                    HashMap loginParams = new HashMap(licenseParams);
                    // The queue gets three actions in order: license fetch, then login with the
                    // license params, then update.
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                    AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_LOGIN, loginParams);
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                    return;
                }
                // Without a profile or a sid, the stored license pair is blanked to empty strings.
                Preferences.putString2("license_signature", "");
                Preferences.putString2("license_data", "");
                return;
            default:
                ApiResponse response = (ApiResponse) obj;
                ResponseConverter responseConverter = this.converter;
                responseConverter.getClass();
                // An error in the reply stops all handling before anything is saved.
                if (Objects.nonNull(response.error)) {
                    throw new ApiException(response.error);
                }
                Optional initOptional = Optional.ofNullable(response.init);
                Consumer consumer = new ResponseConsumer(responseConverter, 0);
                initOptional.ifPresent(consumer);
                Optional.ofNullable(response.info).ifPresent(new ResponseConsumer(responseConverter, 1));
                Optional.ofNullable(response.userAgreement).ifPresent(new ResponseConsumer(responseConverter, 2));
                // The filter passes the whole ApiResponse rather than response.init, because mode
                // 3 casts its argument to ApiResponse.
                Optional.ofNullable(response).filter(reply -> reply.init != null).ifPresent(new ResponseConsumer(responseConverter, 3));
                // The dialog consumer runs last, after mode 1 has saved the info.
                Optional.ofNullable(response).filter(reply -> reply.info != null).ifPresent(new DialogEventConsumer(4));
                return;
        }
    }

    /**
     * Every branch returns the default Consumer.andThen, so chaining works the same for all modes.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.mode) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
