/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import static com.cylenia.vpn.utils.network.RequestParams.*;

/**
 * How the connect request names what it wants: the service (SERVICE_ID, a catalogue id or a type
 * name; CONFIG_TYPE also accepted), the region (REGION_ID, 0 = automatic), the captcha answer and
 * the outcome of the Play Integrity check.
 */
final class Protocol {
    private Protocol() {
    }

    static boolean isConnect(String action) {
        return ACTION_CONNECT.equals(action);
    }

    /** "wireguard", "ovpn" or "sstp"; the first service when none is named; null when the name is unknown. */
    static String requestedType(ApiHandler.Request rq, Catalogue catalogue) {
        String named = rq.has(SERVICE_ID) ? rq.get(SERVICE_ID).trim() : rq.get(CONFIG_TYPE).trim();
        if (named.isEmpty()) {
            return catalogue.services.get(0).type;
        }
        Catalogue.Service s = null;
        try {
            s = catalogue.service(Integer.parseInt(named));
        } catch (NumberFormatException e) {
            s = catalogue.serviceByType(named);
        }
        return s == null ? null : s.type;
    }

    /** Requested region id, 0 = automatic. */
    static int requestedRegion(ApiHandler.Request rq) {
        return (int) Math.max(0, rq.getLong(REGION_ID, 0));
    }

    /** Whether the retry reports the integrity check (a token, or the error the check ended with). */
    static boolean hasIntegrityOutcome(ApiHandler.Request rq) {
        return rq.has(INTEGRITY_TOKEN) || rq.has(INTEGRITY_ERROR);
    }

    static String captchaAnswer(ApiHandler.Request rq) {
        return rq.get(CAPTCHA_RESULT).trim();
    }
}
