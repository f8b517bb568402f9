/*
 * Turns failure identifiers into text that is shown or reported. Two lookups convert integer error
 * values into string codes: the VPN table in the 201–211 range and the API table in 212–229.
 * Unknown values stay visible after a fallback prefix. getErrorMessage maps error tokens, declared
 * as constants in Errors, to localized strings and returns unknown tokens unchanged. For one token
 * it triggers a data refresh instead of producing text.
 */
package com.cylenia.vpn.utils;

import android.content.Context;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;

import zerahide.vpn.R;

public class ErrorHelper {

    /**
     * Values must stay compile-time String constants because getErrorMessage uses them as switch
     * labels, where two equal values would not compile. Each value equals its name and matching is
     * case-sensitive, so "system_error" would not match SYSTEM_ERROR.
     */
    public class Errors{
        //errors
        public final static String SYSTEM_ERROR = "SYSTEM_ERROR";
        public final static String GIFT_FAILED_TO_CREATE = "GIFT_FAILED_TO_CREATE";
        public final static String GIFT_UNAVAILABLE = "GIFT_UNAVAILABLE";
        public final static String USERNAME_TOO_LONG = "USERNAME_TOO_LONG";
        public final static String ALREADY_REGISTERED = "ALREADY_REGISTERED";
        public final static String PASSWORD_TOO_SIMPLE = "PASSWORD_TOO_SIMPLE";
        public final static String PASSWORD_TOO_SHORT = "PASSWORD_TOO_SHORT";
        public final static String TOKEN_LIMIT = "TOKEN_LIMIT";
        public final static String TOKEN_INVALID = "TOKEN_INVALID";
        public final static String TOKEN_USED = "TOKEN_USED";
        public final static String GIFT_USED = "GIFT_USED";
        public final static String APP_NO_NETWORK = "APP_NO_NETWORK";
        public final static String BAD_ACTION = "BAD_ACTION";
        public final static String MISSING_ACTION = "MISSING_ACTION";
        public final static String EMPTY_RESPONSE = "EMPTY_RESPONSE";
        public final static String UNKNOWN_ACTION = "UNKNOWN_ACTION";
        public final static String NO_AGREEMENT = "NO_AGREEMENT";
        public final static String INVALID_SERVICE = "INVALID_SERVICE";
        public final static String NOT_REGISTERED = "NOT_REGISTERED";
        public final static String SERVER_ERROR = "SERVER_ERROR";
        public final static String SERVICE_NOT_FOUND = "SERVICE_NOT_FOUND";
        public final static String NO_SERVERS = "NO_SERVERS";
        public final static String INVALID_CREDENTIALS = "INVALID_CREDENTIALS";
        public final static String MANAGER_DATA_MISSING = "MANAGER_DATA_MISSING";
        public final static String FAILED_TO_CREATE = "FAILED_TO_CREATE";
        public final static String SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE";
        public final static String CLIENT_NOT_FOUND = "CLIENT_NOT_FOUND";
        public final static String UNAUTHORIZED = "UNAUTHORIZED";
        public final static String INVALID_CREDENTIALS_FORMAT = "INVALID_CREDENTIALS_FORMAT";
        public final static String NOPUBLICIP = "NOPUBLICIP";
        public final static String PASSWORD_TOO_WEAK = "PASSWORD_TOO_WEAK";
        public final static String TOKEN_UNLIMITED_SUBSCRIPTION = "TOKEN_UNLIMITED_SUBSCRIPTION";
        public final static String TOKEN_EXPIRED = "TOKEN_EXPIRED";
        public final static String INVALID_USERNAME_FORMAT = "INVALID_USERNAME_FORMAT";
        public final static String LOGIN_LIMIT = "LOGIN_LIMIT";
        public final static String VIP_SUBSCRIPTION_REQUIRED = "VIP_SUBSCRIPTION_REQUIRED";
        public final static String INVALID_REPLY_ID = "INVALID_REPLY_ID";
        public final static String UNKNOWN_REDEEM_TYPE = "UNKNOWN_REDEEM_TYPE";
        public final static String GIFT_FAILED = "GIFT_FAILED";
        public final static String USERNAME_NOT_EMAIL = "USERNAME_NOT_EMAIL";
        public final static String TOKEN_UNKNOWN = "TOKEN_UNKNOWN";
        public final static String CREATE_ERROR = "CREATE_ERROR";
        public final static String INVALID_ID_FORMAT = "INVALID_ID_FORMAT";
        public final static String VPN_START_ERROR = "VPN_START_ERROR";
        public final static String IP_SEARCH_FAILED = "IP_SEARCH_FAILED";
        public final static String INVALID_PUBLIC_KEY_FORMAT = "INVALID_PUBLIC_KEY_FORMAT";
        public final static String INVALID_REQUEST = "INVALID_REQUEST";
        public final static String CLIENT_CERTIFICATE_ERROR = "CLIENT_CERTIFICATE_ERROR";
        public final static String CONNECTION_ERROR = "CONNECTION_ERROR";
        public final static String ERROR_VPN_CONNECTION_LOST = "ERROR_VPN_CONNECTION_LOST";

        public Errors() { }
    }

    public class ErrorCodes{

    }

    /**
     * Listed values get fixed codes; anything else becomes "224." plus the value, e.g. 0 gives
     * "224.0" and 9 gives "224.9", so no input produces plain "224". Every branch assigns, so the
     * initial "-" is never returned.
     */
    public static String getApiErrorCode(int openVpnThreadError){
        String errorCode = "-";
        switch(openVpnThreadError){
            case -3:
                errorCode = "212";
                break;
            case -2:
                errorCode = "213";
                break;
            case -1:
                errorCode = "214";
                break;
            case 1:
                errorCode = "215";
                break;
            case 2:
                errorCode = "216";
                break;
            case 3:
                errorCode = "217";
                break;
            case 4:
                errorCode = "218";
                break;
            case 5:
                errorCode = "219";
                break;
            case 6:
                errorCode = "220";
                break;
            case 7:
                errorCode = "221";
                break;
            case 8:
                errorCode = "222";
                break;
            // The larger values do not follow their codes' order: 10400 gives "223", 1000 "225",
            // 1001 "226", 1003 "227" and 10401 "228"; 1002 is not listed and falls to "224.1002".
            case 10400:
                errorCode = "223";
                break;
            case 1000:
                errorCode = "225";
                break;
            case 1001:
                errorCode = "226";
                break;
            case 1003:
                errorCode = "227";
                break;
            case 10401:
                errorCode = "228";
                break;
            // 229 maps to itself, the only case whose input and output match.
            case 229:
                errorCode = "229";
                break;
            default:
                errorCode = "224." + openVpnThreadError;
        }
        return errorCode;
    }

    /**
     * Same scheme as getApiErrorCode but a separate table with the fallback prefix "204.": here 7
     * gives "204.7", while getApiErrorCode gives "221" for 7, and 1 gives "205" here but "215"
     * there. Callers must pick the table that matches where the value came from.
     */
    public static String getVpnErrorCode(int openVpnThreadError){
        String errorCode = "-";
        switch(openVpnThreadError){
            // 256, 561 and 291 take 201–203, and the small values start at 205, leaving 204 to the
            // fallback.
            case 256:
                errorCode = "201";
                break;
            case 561:
                errorCode = "202";
                break;
            case 291:
                errorCode = "203";
                break;
            case 1:
                errorCode = "205";
                break;
            case 2:
                errorCode = "206";
                break;
            case 3:
                errorCode = "207";
                break;
            case 4:
                errorCode = "208";
                break;
            case 5:
                errorCode = "209";
                break;
            case 6:
                errorCode = "210";
                break;
            case 9955:
                errorCode = "211";
                break;
            default:
                errorCode = "204." + openVpnThreadError;
        }
        return errorCode;
    }

    /**
     * Returns localized text from context for the token; a token with no case, e.g.
     * "SOME_NEW_CODE", comes back unchanged, so callers may display a raw identifier. A null token
     * throws NullPointerException, since switching on a null String does.
     */
    public static String getErrorMessage(Context context, String errorToken){
        String errorMessage = errorToken;

        AppLogger.logDebug("getErrorMessage: "+errorToken);

        switch (errorToken){
            case Errors.SYSTEM_ERROR:
                errorMessage = context.getString(R.string.system_error);
                break;
            case Errors.GIFT_FAILED_TO_CREATE:
                errorMessage = context.getString(R.string.api_error_gift_error);
                break;
            case Errors.GIFT_UNAVAILABLE:
                errorMessage = context.getString(R.string.api_error_gift_unavailable);
                break;
            case Errors.USERNAME_TOO_LONG:
                errorMessage = context.getString(R.string.api_error_username_too_long);
                break;
            case Errors.ALREADY_REGISTERED:
                errorMessage = context.getString(R.string.acount_already_registered);
                break;
            case Errors.PASSWORD_TOO_SIMPLE:
                errorMessage = context.getString(R.string.api_error_password_too_simple);
                break;
            case Errors.PASSWORD_TOO_SHORT:
                errorMessage = context.getString(R.string.api_error_password_too_short);
                break;
            case Errors.TOKEN_LIMIT:
                errorMessage = context.getString(R.string.api_token_limit);
                break;
            case Errors.TOKEN_INVALID:
                errorMessage = context.getString(R.string.api_error_token_invalid);
                break;
            case Errors.GIFT_USED:
                errorMessage = context.getString(R.string.api_error_gift_used);
                break;
            case Errors.APP_NO_NETWORK:
                errorMessage = context.getString(R.string.network_error);
                break;
            case Errors.BAD_ACTION:
                errorMessage = context.getString(R.string.bad_action);
                break;
            case Errors.MISSING_ACTION:
                errorMessage = context.getString(R.string.missing_action);
                break;
            case Errors.EMPTY_RESPONSE:
                errorMessage = context.getString(R.string.empty_response);
                break;
            case Errors.UNKNOWN_ACTION:
                errorMessage = context.getString(R.string.unknown_action);
                break;
            // Several tokens share one message: INVALID_SERVICE goes with SERVICE_NOT_FOUND here,
            // and more groups follow below.
            case Errors.INVALID_SERVICE:
            case Errors.SERVICE_NOT_FOUND:
                errorMessage = context.getString(R.string.service_not_found);
                break;
            case Errors.NOT_REGISTERED:
                errorMessage = context.getString(R.string.api_error_not_registered);
                break;
            case Errors.NO_SERVERS:
                errorMessage = context.getString(R.string.all_servers_are_busy);
                break;
            case Errors.INVALID_CREDENTIALS:
                errorMessage = context.getString(R.string.bad_username_password);
                break;
            // These eleven tokens resolve to the same system_error string as SYSTEM_ERROR, so
            // adding a token to this group adds no new text.
            case Errors.MANAGER_DATA_MISSING:
            case Errors.FAILED_TO_CREATE:
            case Errors.SERVICE_UNAVAILABLE:
            case Errors.CLIENT_NOT_FOUND:
            case Errors.INVALID_PUBLIC_KEY_FORMAT:
            case Errors.IP_SEARCH_FAILED:
            case Errors.INVALID_REQUEST:
            case Errors.CLIENT_CERTIFICATE_ERROR:
            case Errors.CONNECTION_ERROR:
            case Errors.CREATE_ERROR:
            case Errors.INVALID_ID_FORMAT:
                errorMessage = context.getString(R.string.system_error);
                break;
            case Errors.VPN_START_ERROR:
                errorMessage = context.getString(R.string.error_starting_vpn);
                break;
            case Errors.NOPUBLICIP:
                errorMessage = context.getString(R.string.no_public_ip);
                break;
            case Errors.PASSWORD_TOO_WEAK:
                errorMessage = context.getString(R.string.apie_error_password_too_weak);
                break;
            case Errors.TOKEN_UNLIMITED_SUBSCRIPTION:
                errorMessage = context.getString(R.string.api_error_unlimited_subscription);
                break;
            // These login failures reuse the bad_username_password text of INVALID_CREDENTIALS.
            case Errors.UNAUTHORIZED:
            case Errors.INVALID_CREDENTIALS_FORMAT:
                errorMessage = context.getString(R.string.bad_username_password);
                break;
            case Errors.NO_AGREEMENT:
                errorMessage = context.getString(R.string.no_agreement);
                break;
            case Errors.VIP_SUBSCRIPTION_REQUIRED:
                errorMessage = context.getString(R.string.vip_subscription_required);
                break;
            case Errors.ERROR_VPN_CONNECTION_LOST:
                errorMessage = context.getString(R.string.vpn_connection_lost);
                break;
            // The only case with side effects: it writes 0 to the last_services_update preference
            // (value first, key second in this call) and queues ACTION_UPDATE on the application's
            // API queue. It then returns an empty string, so callers must treat empty as nothing
            // to show. It needs AppClass.instance and its apiQueue to be set.
            case Errors.INVALID_REPLY_ID:
                Preferences.putLong2(0L,"last_services_update");
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                errorMessage = "";
                break;
            case Errors.TOKEN_EXPIRED:
                errorMessage = context.getString(R.string.api_error_token_expired);
                break;
            case Errors.TOKEN_UNKNOWN:
                errorMessage = context.getString(R.string.api_error_token_unknown);
                break;
            // USERNAME_NOT_EMAIL and INVALID_USERNAME_FORMAT give the same prompt to enter an
            // e-mail address; GIFT_FAILED below likewise reuses the GIFT_FAILED_TO_CREATE text.
            case Errors.USERNAME_NOT_EMAIL:
                errorMessage = context.getString(R.string.enter_email_address);
                break;
            case Errors.INVALID_USERNAME_FORMAT:
                errorMessage = context.getString(R.string.enter_email_address);
                break;
            case Errors.LOGIN_LIMIT:
                errorMessage = context.getString(R.string.api_error_login_limit_reached);
                break;
            case Errors.UNKNOWN_REDEEM_TYPE:
                errorMessage = context.getString(R.string.api_error_invalid_redeem_type);
                break;
            case Errors.TOKEN_USED:
                errorMessage = context.getString(R.string.api_error_token_used);
                break;
            case Errors.GIFT_FAILED:
                errorMessage = context.getString(R.string.api_error_gift_error);
                break;
            case Errors.SERVER_ERROR:
                errorMessage = context.getString(R.string.server_error);
                break;
        }

        return errorMessage;
    }
}
