/*
 * Runs API actions one at a time in arrival order, with auth actions moved forward. enqueue and
 * enqueueWithData push an ActionData onto a PublishSubject whose ActionConsumer, on an io thread,
 * filters it and stores it in actions under a random UUID. Once canStartRequest allows,
 * processNext takes the first entry and hands its id to the matching ApiComms call; removeAction
 * deletes an entry by id and calls processNext again. The mutating methods synchronize on this
 * ApiQueue, which is the same lock ActionConsumer takes.
 */
package com.cylenia.vpn.network.apiqueue;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.exceptions.VPNAlreadyConnectedException;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.vpn.VpnStatusUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiQueue {
    public final Context context;
    public final ApiComms apiComms;
    public final VpnStatusUtil vpnStatusUtil;

    /**
     * Last accepted action and the time it was accepted; ActionConsumer drops the same action if
     * it comes again within 100 ms.
     */
    public ApiQueueAction lastAction;
    public volatile long lastActionTime = 0L;
    /**
     * Insertion order is execution order: the first key is the head that processNext runs.
     */
    public volatile Map<String, ActionData> actions;
    /**
     * Actions that ActionConsumer refuses while one of the same kind is already queued; the list
     * is fixed-size.
     */
    public final List<ApiQueueAction> actionsAllowedInQueue;

    public PublishSubject subject;

    public ApiQueue(Context context, ApiComms apiComms, VpnStatusUtil vpnStatusUtil){
        this.actions = Collections.synchronizedMap(new LinkedHashMap<>());
        this.actionsAllowedInQueue = Collections.synchronizedList(Arrays.asList(
                ApiQueueAction.ACTION_CONNECT,
                ApiQueueAction.ACTION_GET_GOOGLE_INTEGRITY,
                ApiQueueAction.ACTION_REGISTER,
                ApiQueueAction.ACTION_GET_LICENSE,
                ApiQueueAction.ACTION_CHECK_GOOGLE_ACTIVE_SUBSCRIPTION,
                ApiQueueAction.ACTION_SET_LOGIN_DATA,
                ApiQueueAction.ACTION_DELETE_ACCOUNT
        ));

        this.lastAction = null;

        this.context = context;
        this.apiComms = apiComms;
        this.vpnStatusUtil = vpnStatusUtil;

        // Subscribing right here means nothing pushed to the subject is lost for want of an
        // observer. observeOn moves consumption to an io thread, so an enqueued action is not yet
        // in actions when enqueue returns.
        subject =  PublishSubject.create();
        Observable observable = subject.observeOn(Schedulers.io());
        observable.subscribe(new ActionConsumer(this));
    }

    public static boolean isAuthAction(ApiQueueAction action){
        return (action == ApiQueueAction.ACTION_GET_LICENSE
                || action == ApiQueueAction.ACTION_LOGIN
                || action == ApiQueueAction.ACTION_LOGOUT);
    }

    public synchronized void enqueue(ApiQueueAction action){
        enqueueWithData(action, null);
    }

    /**
     * synchronized keeps onNext calls from different threads serialized, as a Subject requires;
     * params may be null.
     */
    public synchronized void enqueueWithData(ApiQueueAction action, HashMap params){
        subject.onNext(new ActionData(action, params));
    }

    public synchronized void onQueueUpdated(){
    }

    // Auth actions go ahead of other queued actions, higher values first
    public synchronized void insertAction(String id, ActionData data){
        // Walks the queue and puts the new entry before the first auth entry with a lower value or
        // before the first non-auth entry, whichever comes first, and otherwise last. For example,
        // inserting LOGOUT(27) into [LOGIN(25), CONNECT] gives [LOGOUT, LOGIN, CONNECT], and
        // inserting GET_LICENSE(26) into [LOGOUT(27), CONNECT] gives [LOGOUT, GET_LICENSE,
        // CONNECT].
        Map sortedActions = new LinkedHashMap<>();
        // PASSWORD_CHECK triggers this walk but is not an auth action, so the new entry goes ahead
        // of it. When none of these four is queued, the new entry simply goes first.
        if (actions.size() != 0 && (
                containsAction(ApiQueueAction.ACTION_PASSWORD_CHECK)
                || containsAction(ApiQueueAction.ACTION_LOGOUT)
                || containsAction(ApiQueueAction.ACTION_GET_LICENSE)
                || containsAction(ApiQueueAction.ACTION_LOGIN)
        )){
            boolean actionsInserted = false;
            for(Map.Entry<String, ActionData> kv : actions.entrySet()) {
                if (isAuthAction(kv.getValue().action) && kv.getValue().action.value < data.action.value && !actionsInserted){
                    sortedActions.put(id, data);
                    actionsInserted = true;
                } else if (!isAuthAction(kv.getValue().action) && !actionsInserted){
                    sortedActions.put(id, data);
                    actionsInserted = true;
                }
                sortedActions.put(kv.getKey(), kv.getValue());
            }
            if (!actionsInserted){
                sortedActions.put(id, data);
            }
        } else {
            sortedActions.put(id, data);
            sortedActions.putAll(actions);
        }
        // A LinkedHashMap cannot insert in the middle of its order, so the map is rebuilt with the
        // same ids.
        actions.clear();
        actions.putAll(sortedActions);
    }

    public synchronized void removeAction(String id){
        if (actions.containsKey(id)) {
            ActionData oldAction = actions.get(id);
            // Clears the 100 ms throttle when the removed action is the one just accepted, so the
            // same action enqueued again at once is not dropped.
            if (lastAction == oldAction.action && System.currentTimeMillis()-lastActionTime < 100){
                lastAction = null;
                lastActionTime = 0L;
            }
            // Logged before removal because describeAction needs the entry to still be present.
            AppLogger.logMessage("removeAction:\n"+describeAction(id, actions));
            actions.remove(id);
        }
        // Runs even when the id was absent, so a call with any id also retries the queue.
        onQueueUpdated();
        processNext();
    }

    public synchronized void processNext(){
        if (!canStartRequest())
            return;

        // The head stays in actions while it runs; only the ApiComms flags in canStartRequest keep
        // a second processNext from dispatching it again.
        String id = (String) actions.keySet().toArray()[0];

        //log start processing
        AppLogger.logMessage(
                String.format("Start request:\n%s", describeAction(id, actions))
        );


        switch(actions.get(id).action){
            case ACTION_UPDATE:
                apiComms.syncServerUpdates(id);
                break;
            case ACTION_CONNECT:
                if (vpnStatusUtil.isVpnConnected()){
                    AppLogger.logMessage("VPN is already connected. Reconnecting");
                    // removeAction calls processNext, so the next action may start before the
                    // reconnect broadcast below is sent.
                    removeAction(id);
                    // setPackage limits the broadcast to this app's own receivers.
                    context.sendBroadcast(new Intent("action_perform_reconnect").setPackage(context.getPackageName()));
                    Exception exception = new VPNAlreadyConnectedException();
                    // Recorded as a non-fatal Crashlytics report.
                    FirebaseCrashlytics.getInstance().recordException(exception);
                } else {
                    Statics.runInBackground(Statics::markConnectEventReceived);
                    // connectToServer runs on a fresh thread, so processNext returns and releases
                    // the lock while the connect is still going.
                    new Thread(() -> apiComms.connectToServer(id)).start();
                }
                break;
            case ACTION_LOGIN:
                apiComms.login(id, getActionParams(id));
                break;
            case ACTION_STATUS_REPORT:
                apiComms.sendConnectionStatusReport(id, getActionParams(id));
                break;
            case ACTION_DISCONNECT:
                apiComms.sendActionRequest(id, getActionParams(id));
                break;
            case ACTION_GET_LICENSE:
                apiComms.runLicenseCheck(id);
                break;
            case ACTION_LOGOUT:
                apiComms.logout(id);
                break;
            case ACTION_REGISTER:
                apiComms.register(id, getActionParams(id));
                break;
            case ACTION_GET_GOOGLE_INTEGRITY:
                apiComms.checkGoogleIntegrity(id);
                break;
            case ACTION_CHECK_GOOGLE_ACTIVE_SUBSCRIPTION:
                apiComms.getActiveGoogleSubscription(id);
                break;
            case ACTION_REDEEM_TOKEN:
                apiComms.redeemGift(id, getActionParams(id));
                break;
            case ACTION_PASSWORD_CHECK:
                apiComms.runPasswordCheck(id, getActionParams(id));
                break;
            case ACTION_SET_LOGIN_DATA:
                apiComms.sendLoginInfo(id, getActionParams(id));
                break;
            case ACTION_DELETE_ACCOUNT:
                apiComms.deleteAccount(id, getActionParams(id));
                break;
            case ACTION_GET_AGREEMENT:
                apiComms.updateUserAgreement(id);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the id is gone or the action was enqueued without params; this method is
     * not synchronized.
     */
    public Map getActionParams(String id) {
        if (actions.containsKey(id)){
            return actions.get(id).params;
        }
        return null;
    }

    /**
     * Linear scan that compares action kinds, not ids.
     */
    public boolean containsAction(ApiQueueAction request){
        for(Map.Entry<String, ActionData> kv : actions.entrySet())
            if (kv.getValue().action == request) return true;
        return false;
    }

    /**
     * Gives "action,time,id", with the time as the entry's creation in local yyyy-MM-dd
     * HH:mm:ss.SSS, or "-" when the key is absent.
     */
    public static String describeAction(String key, Map<String, ActionData> actions){
        String request_info = "-";
        if (actions.containsKey(key)){
            ActionData requestData = actions.get(key);
            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(requestData.timestamp));
            request_info = String.format("%s,%s,%s",
                    requestData.action,
                    strDate,
                    key
            );
        }
        return request_info;
    }

    // A request starts only when the queue is not empty and no other request is in progress
    public boolean canStartRequest(){
        // wireguardPreconfigDone being true blocks every request, and appInfoUpdateInProgress
        // blocks only while the config_request_id preference is empty.
        return (
                actions.size() != 0 && (
                        ApiComms.wireguardPreconfigDone == false && (
                                ApiComms.regionsUpdateInProgress == false
                                && ApiComms.servicesUpdateInProgress == false
                                && ApiComms.dnsUpdateInProgress == false
                                && (ApiComms.appInfoUpdateInProgress == false
                                    || !Preferences.getString2("config_request_id").isEmpty())
                                && ApiComms.actionInProgress == false
                                && ApiComms.integrityCheckInProgress == false
                                && ApiComms.connectionStatusInProgress == false
                                && ApiComms.loginInProgress == false
                                && ApiComms.registerInProgress == false
                                && ApiComms.licenseCheckInProgress == false
                                && ApiComms.adConfigInProgress == false
                                && ApiComms.subscriptionCheckInProgress == false
                                && ApiComms.purchaseStatusCheckInProgress == false
                                && ApiComms.redeemInProgress == false
                                && ApiComms.loginInfoInProgress == false
                                && ApiComms.deleteAccountInProgress == false
                                && ApiComms.userAgreementInProgress == false
                        )
                )

        );
    }

    /**
     * Inner class, so instances are made through an ApiQueue (queue.new ActionData()). timestamp
     * is the creation time that describeAction prints, and params is kept by reference.
     */
    public class ActionData {
        public final ApiQueueAction action;
        public final Map<String, String> params;
        public final long timestamp;

        /**
         * The no-argument form is the ACTION_UPDATE entry that ActionConsumer queues ahead of a
         * connect.
         */
        public ActionData(){
            this.action = ApiQueueAction.ACTION_UPDATE;
            this.params = null;
            this.timestamp = System.currentTimeMillis();
        }

        public ActionData(ApiQueueAction request, HashMap<String, String> params){
            this.action = request;
            this.params = params;
            this.timestamp = System.currentTimeMillis();
        }
    }
}
