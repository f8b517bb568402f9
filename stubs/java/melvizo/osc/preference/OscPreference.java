// Stand-in for the SSTP engine's preference keys (melvizo.osc.preference.OscPreference; the engine
// is not served by any registry). Each key is stored under its name in the engine's preferences
// (SSTPConfigurationUtil.Companion.a); the app writes them before it starts
// SstpVpnServiceCylenia, which reads them.
package melvizo.osc.preference;

public enum OscPreference {
    DNS_CUSTOM_ADDRESS,
    DNS_CUSTOM_ADDRESS2,
    DNS_DO_REQUEST_ADDRESS,
    DNS_DO_USE_CUSTOM_SERVER,
    HOME_CONNECTOR,
    HOME_HOSTNAME,
    HOME_PASSWORD,
    HOME_STATUS,
    HOME_USERNAME,
    LOG_DIR,
    LOG_DO_SAVE_LOG,
    PPP_AUTH_TIMEOUT,
    PPP_IPv4_ENABLED,
    PPP_IPv6_ENABLED,
    PPP_MRU,
    PPP_MSCHAPv2_ENABLED,
    PPP_MTU,
    PPP_PAP_ENABLED,
    PROXY_DO_USE_PROXY,
    PROXY_HOSTNAME,
    PROXY_PASSWORD,
    PROXY_PORT,
    PROXY_USERNAME,
    RECONNECTION_COUNT,
    RECONNECTION_ENABLED,
    RECONNECTION_INTERVAL,
    RECONNECTION_LIFE,
    ROOT_STATE,
    ROUTE_ALLOWED_APPS,
    ROUTE_CUSTOM_ROUTES,
    ROUTE_DO_ADD_CUSTOM_ROUTES,
    ROUTE_DO_ADD_DEFAULT_ROUTE,
    ROUTE_DO_ENABLE_APP_BASED_RULE,
    ROUTE_DO_ROUTE_PRIVATE_ADDRESSES,
    SSL_CERT_DIR,
    SSL_DO_ADD_CERT,
    SSL_DO_SELECT_SUITES,
    SSL_DO_VERIFY,
    SSL_PORT,
    SSL_SUITES,
    SSL_VERSION;
}
