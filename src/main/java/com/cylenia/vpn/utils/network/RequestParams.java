package com.cylenia.vpn.utils.network;

/**
 * Key names of the API's form fields and JSON replies.
 *
 * A request names what it asks for in ACTION (several sections: "action[0]", "action[1]"...), and
 * the reply answers each under a section of the same name: ACTION_X and the section X are one
 * string (the parsers look the sections up by testing the request's values).
 */
public final class RequestParams {
    private RequestParams() {}

    // ---- actions and the reply sections named after them ----
    public static final String ACTION = "action";
    public static final String ACTION_INIT = "init";
    public static final String INIT_INFO = ACTION_INIT;
    public static final String ACTION_SERVICES = "services";
    public static final String SERVICES = ACTION_SERVICES;
    public static final String ACTION_DNS = "dns";
    public static final String DNS = ACTION_DNS;
    public static final String ACTION_REGIONS = "regions";
    public static final String REGIONS = ACTION_REGIONS;
    public static final String ACTION_APP_INFO = "info";
    public static final String APP_INFO = ACTION_APP_INFO;
    public static final String ACTION_PURCHASE_STATUS = "purchase";
    public static final String PURCHASE = ACTION_PURCHASE_STATUS;
    public static final String ACTION_REDEEM = "redeem";
    /** The redeem section of a reply; in a request, the flag "1". */
    public static final String REDEEM = ACTION_REDEEM;
    public static final String ACTION_REGISTER = "register";
    public static final String REGISTER = ACTION_REGISTER;
    public static final String ACTION_DELETE_ACCOUNT = "delete_account";
    public static final String DELETE_ACCOUNT = ACTION_DELETE_ACCOUNT;
    public static final String ACTION_LOGIN_INFO = "set_login_info";
    public static final String SET_LOGIN_INFO = ACTION_LOGIN_INFO;
    public static final String ACTION_LOGIN = "login";
    public static final String LOGIN = ACTION_LOGIN;
    public static final String PASSWORD_CHECK = "password_check";
    public static final String CHECK_PASSWORD_STRENGTH = PASSWORD_CHECK;
    public static final String START_UPDATES = "update";
    public static final String ACTION_VERIFY = "verify";
    public static final String ACTION_LOCAL_ADS = "local_ads";
    public static final String ACTION_CONNECTION_REPORT = "connection_report";
    public static final String ACTION_CHANGE_PASSWORD = "change_password";
    public static final String ACTION_USER_AGREEMENT = "useragreement";
    public static final String ACTION_AD_CONFIG = "ad_config";
    /** The tunnel's status request (ACTION value) and the reply's status field. */
    public static final String STATUS = "status";
    public static final String CHECK_IP = "check_ip";
    public static final String IP = "ip";

    // ---- common parts ----
    public static final String ERROR = "error";
    public static final String DATA = "data";
    public static final String RESULT = "result";
    public static final String CODE = "code";
    public static final String LIST = "list";
    public static final String REPLY_ID = "reply_id";
    public static final String REQUEST_TIME = "request_time";
    public static final String REQUEST_KEY = "request_key";
    public static final String CONTROL_HASH_2 = "control_hash_2";
    public static final String CONTROL_HASH_3 = "control_hash_3";
    public static final String SESSION_ID = "sid";
    public static final String SESSION_STATUS = "session_status";
    public static final String DEVICE_ID = "device_id";
    public static final String APP_VERSION = "app_version";
    public static final String INSTALLER = "installer";
    public static final String LANGUAGE = "language";
    public static final String DEVICE_TYPE = "device_type";
    public static final String OS = "os";
    public static final String OS_VERSION = "os_version";
    public static final String DEVICE_MODEL = "device_model";
    public static final String LICENSE_DATA = "license_data";
    public static final String LICENSE_SIGNATURE = "license_signature";
    public static final String LICENSE_ACTIVE = "license_active";
    public static final String ORIENTATION = "orientation";

    // ---- init ----
    public static final String INIT_OPTION = "init_option";
    public static final String INIT_OPTION_VALUE = "1";
    public static final String TSV_TYPE = "tsv_type";
    public static final String TSV_V1 = "tsv1";
    public static final String TSV_VALUE = "tsv_value";
    public static final String HAVE_PROFILE = "profile";

    // ---- app info ----
    public static final String IS_VIP = "vip";
    public static final String SUBSCRIPTION_END = "subscription_end";
    public static final String PROFILE_ID = "profile_id";
    public static final String USERNAME = "username";
    public static final String UPDATE_RECOMMENDED = "update_recommended";
    public static final String NETWORK_ORDER = "network_order";
    public static final String VIP_CONNECTION = "ads";
    public static final String VIP_ADS_ENABLED = "enabled";
    public static final String VIP_BALANCE = "left";
    public static final String VIP_AD_LIMIT_REACHED = "limit_reached";
    public static final String VIP_TIME_TILL_NEXT_AD = "next_in";
    public static final String VIP_AD_REWARD_AMOUNT = "value";
    public static final String SUBSCRIPTION_TOKEN = "subscription_token";

    // ---- connect ----
    public static final String PUBLIC_KEY = "app_public_key";
    public static final String USE_VIP_CONNECTION = "use_vip_connection";
    public static final String CONNECTION_ID = "connection_id";
    public static final String CONNECTION_QUEUE_TIME = "queue_time";
    public static final String CONNECTION_EXPIRATION = "connection_expiration";
    public static final String INTEGRITY_NONCE = "integrity_nonce";
    public static final String CAPTCHA_IMAGE = "captcha_image";
    public static final String AUTO_REGION_ID = "auto_region_id";
    public static final String EXTERNAL_IP = "external_ip";
    public static final String MIPA = "mipa";
    public static final String CONFIG_TYPE = "config_type";
    public static final String WG_PRIVATE_KEY = "private_key";
    /** The server's WireGuard key, sent with bytes 6 and 7 swapped. */
    public static final String WG_SCRAMBLED_VALUE = "public_key";
    public static final String CERT_CA = "ca";
    public static final String CERT_CRT = "crt";
    public static final String CERT_KEY = "key";
    /** Connect request (its reply is the DATA section): the chosen service's id, the region (0 = automatic) and the answers to the captcha and Play Integrity challenges. */
    public static final String ACTION_CONNECT = "connect";
    public static final String SERVICE_ID = "service_id";
    public static final String REGION_ID = "region_id";
    public static final String CAPTCHA_RESULT = "captcha_result";
    public static final String INTEGRITY_TOKEN = "integrity_token";
    public static final String INTEGRITY_ERROR = "integrity_error";

    // ---- account ----
    public static final String PASSWORD = "password";
    /** Register / create-login e-mail. */
    public static final String EMAIL = "email";
    public static final String PASSWORD_STATUS = "password_status";
    public static final String PASSWORD_CODE = "password_code";
    /** Extras of password_check_result: the names RegisterFragment reads for what ApiCallback puts. */
    public static final String PASSWORD_SCORE = PASSWORD_STATUS;
    public static final String PASSWORD_ERROR = ERROR;
    public static final String PASSWORD_ERROR_CODE = PASSWORD_CODE;

    // ---- redeem ----
    public static final String TOKEN = "token";
    public static final String TOKEN_CHANGED = "token_changed";
    /** The redeemed token, as the request sent it. */
    public static final String REDEEM_TOKEN = TOKEN;
    public static final String REDEEM_RESULT = "redeem_result";
    public static final String REDEEM_MESSAGE = "redeem_message";
    /** Extras of redeem_token_finished: the names the dialog reads for what ApiCallback puts. */
    public static final String tokenValid = REDEEM_RESULT;
    public static final String tokenType = REDEEM_MESSAGE;
    public static final String subscriptionEnd = SUBSCRIPTION_END;
    public static final String token = REDEEM_TOKEN;
}
