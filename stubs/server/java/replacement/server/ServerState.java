/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Everything the replacement server remembers: devices, profiles (accounts), sessions, gift
 * tokens, VPN connections, received logs and its policy switches. All access is synchronized on
 * this object; tests may read it (and flip the policy switches) while the server runs.
 */
public final class ServerState {

    /** One installation, keyed by the app's DEVICE_ID. */
    public static final class Device {
        public final String id;
        public final long firstSeen;
        public long lastSeen;
        public final Map<String, String> info = new LinkedHashMap<>();
        /** Value handed out as TSV with the last init; 0 until init was answered. */
        public long tsv;
        /** Profile bound to the device without a sign-in (made by a gift redeemed anonymously). */
        public int profileId;
        /** Rewarded VIP time (seconds) the device may spend on VIP regions. */
        public long vipBalanceSeconds;
        public int adsRewardedToday;
        public long rewardDay;
        public long nextAdAt;
        public String captchaAnswer;
        public int captchaRound;
        public String integrityNonce;
        public long queueReadyAt;
        public final List<Long> failedLogins = new ArrayList<>();
        public final List<Long> failedRedeems = new ArrayList<>();
        public int localAdsServed;

        Device(String id, long now) {
            this.id = id;
            this.firstSeen = now;
            this.lastSeen = now;
        }
    }

    /** A profile: a signed-up account (username set) or an anonymous device profile. */
    public static final class Account {
        public final int profileId;
        public String username = "";
        public String salt = "";
        public String passwordHash = "";
        /** Unix seconds; VIP while in the future. */
        public long subscriptionEnd;
        public final Set<String> devices = new LinkedHashSet<>();
        public final long created;

        Account(int profileId, long created) {
            this.profileId = profileId;
            this.created = created;
        }

        public boolean hasPassword() {
            return !passwordHash.isEmpty();
        }

        public boolean isVip(long nowSeconds) {
            return subscriptionEnd > nowSeconds;
        }
    }

    public static final class Session {
        public final String id;
        public final int profileId;
        public final String deviceId;
        public final long created;

        Session(String id, int profileId, String deviceId, long created) {
            this.id = id;
            this.profileId = profileId;
            this.deviceId = deviceId;
            this.created = created;
        }
    }

    /** A gift token: three groups of four characters, worth some days of subscription. */
    public static final class GiftToken {
        public final String token;
        public final int days;
        public final long expires;
        public int usedByProfile;
        public long usedAt;

        GiftToken(String token, int days, long expires) {
            this.token = token;
            this.days = days;
            this.expires = expires;
        }
    }

    /** A VPN connection handed out by connect. */
    public static final class Connection {
        public final long id;
        public final String deviceId;
        public final int profileId;
        public final int regionId;
        public final String type;
        public final String clientAddress;
        public final String clientPublicKey;
        public final String username;
        public final String password;
        public final boolean vipConnection;
        public final long started;
        /** Unix seconds, 0 = no limit. */
        public final long expires;
        public boolean active = true;
        public long ended;
        public final List<Map<String, String>> reports = new ArrayList<>();

        Connection(long id, String deviceId, int profileId, int regionId, String type, String clientAddress,
                   String clientPublicKey, String username, String password, boolean vipConnection,
                   long started, long expires) {
            this.id = id;
            this.deviceId = deviceId;
            this.profileId = profileId;
            this.regionId = regionId;
            this.type = type;
            this.clientAddress = clientAddress;
            this.clientPublicKey = clientPublicKey;
            this.username = username;
            this.password = password;
            this.vipConnection = vipConnection;
            this.started = started;
            this.expires = expires;
        }
    }

    /** One request as received: its action(s), form fields and caller address. */
    public static final class RequestRecord {
        public final long time;
        public final List<String> actions;
        public final Map<String, String> params;
        public final String remoteAddress;
        public final String reply;

        RequestRecord(long time, List<String> actions, Map<String, String> params, String remoteAddress, String reply) {
            this.time = time;
            this.actions = actions;
            this.params = params;
            this.remoteAddress = remoteAddress;
            this.reply = reply;
        }
    }

    public final Catalogue catalogue = new Catalogue();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, GiftToken> tokens = new LinkedHashMap<>();
    public final Map<Long, Connection> connections = new LinkedHashMap<>();
    public final List<RequestRecord> requests = new ArrayList<>();
    public final List<JSONObject> receivedLogs = new ArrayList<>();
    public final Map<String, Integer> adClicks = new HashMap<>();

    // ---- policy switches (tests may change them) ----
    /** Every API reply is {"error":"MAINTENANCE"} while set. */
    public volatile boolean maintenance = false;
    /** Free connections wait this long in the queue before a config is handed out (0 = no queue). */
    public volatile int freeQueueSeconds = 0;
    /** Connect asks for a captcha before handing out a config. */
    public volatile boolean captchaRequired = false;
    /** Connect asks for a Play Integrity check (sends a nonce) before handing out a config. */
    public volatile boolean integrityRequired = false;
    /** Ad provider order app info gives free users (3 = the server's own house ads, 1 = AdMob, 2 = ironSource). */
    public volatile int[] adNetworkOrder = {3, 1, 2};
    /** House ads are served as videos (MP4) instead of images. */
    public volatile boolean houseVideoAds = false;
    /** Lifetime of a free connection in seconds (0 = unlimited). */
    public volatile long freeConnectionSeconds = 3600;
    /** Newest app version; app info recommends an update to older versions. */
    public volatile String latestAppVersion = "0";
    /** Oldest app version allowed to connect; older ones get APP_VERSION_TOO_OLD. */
    public volatile String minAppVersion = "0";
    /** Package name hashed into keys and reply ids when a request's User-Agent names none. */
    public volatile String appPackage = "zerahide.vpn";
    /** Reject requests whose REQUEST_KEY does not match the native algorithm. */
    public volatile boolean verifyRequestKeys = true;
    /** Rewarded-ad VIP time: seconds granted per ad, ads per day, pause between ads. */
    public volatile long vipAdRewardSeconds = 1800;
    public volatile int vipAdsPerDay = 3;
    public volatile long vipAdPauseSeconds = 600;

    private final SecureRandom random = new SecureRandom();
    private int nextProfileId = 1001;
    private long nextConnectionId = 1;

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- devices

    synchronized Device touchDevice(String deviceId, Map<String, String> infoFields) {
        long now = nowSeconds();
        Device d = devices.get(deviceId);
        if (d == null) {
            d = new Device(deviceId, now);
            devices.put(deviceId, d);
        }
        d.lastSeen = now;
        d.info.putAll(infoFields);
        return d;
    }

    public synchronized Device device(String deviceId) {
        return devices.get(deviceId);
    }

    // ---------------------------------------------------------------- accounts and sessions

    synchronized Account newAccount(long now) {
        Account a = new Account(nextProfileId++, now);
        accounts.put(a.profileId, a);
        return a;
    }

    synchronized Account accountByUsername(String username) {
        for (Account a : accounts.values()) {
            if (!a.username.isEmpty() && a.username.equalsIgnoreCase(username)) {
                return a;
            }
        }
        return null;
    }

    synchronized void setPassword(Account a, String password) {
        byte[] salt = new byte[12];
        random.nextBytes(salt);
        a.salt = hex(salt);
        a.passwordHash = hash(a.salt, password);
    }

    static boolean passwordMatches(Account a, String password) {
        return a.hasPassword() && a.passwordHash.equals(hash(a.salt, password == null ? "" : password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            md.update(password.getBytes(StandardCharsets.UTF_8));
            return hex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized Session newSession(Account a, String deviceId) {
        String sid = hex(randomBytes(16));
        Session s = new Session(sid, a.profileId, deviceId, nowSeconds());
        sessions.put(sid, s);
        if (deviceId != null && !deviceId.isEmpty()) {
            a.devices.add(deviceId);
        }
        return s;
    }

    /** The session for a SESSION_ID, or null when unknown or its profile is gone. */
    synchronized Session session(String sid) {
        if (sid == null || sid.isEmpty()) {
            return null;
        }
        Session s = sessions.get(sid);
        if (s != null && !accounts.containsKey(s.profileId)) {
            sessions.remove(sid);
            return null;
        }
        return s;
    }

    synchronized void deleteAccount(Account a) {
        accounts.remove(a.profileId);
        sessions.values().removeIf(s -> s.profileId == a.profileId);
        for (Device d : devices.values()) {
            if (d.profileId == a.profileId) {
                d.profileId = 0;
            }
        }
    }

    /** Server-side account creation (an administrator's sign-up), returns the profile id. */
    public synchronized int createAccount(String username, String password) {
        Account a = newAccount(nowSeconds());
        a.username = username;
        setPassword(a, password);
        return a.profileId;
    }

    public synchronized Account account(int profileId) {
        return accounts.get(profileId);
    }

    // ---------------------------------------------------------------- gift tokens

    private static final String TOKEN_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** Issues a new gift token worth {@code days} of subscription, valid for 30 days; returns it (12 characters). */
    public synchronized String issueGiftToken(int days) {
        String token;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(TOKEN_ALPHABET.charAt(random.nextInt(TOKEN_ALPHABET.length())));
            }
            token = sb.toString();
        } while (tokens.containsKey(token));
        tokens.put(token, new GiftToken(token, days, nowSeconds() + 30L * 24 * 3600));
        return token;
    }

    // ---------------------------------------------------------------- rewarded VIP time

    /**
     * The ad network's reward callback for a watched rewarded ad: adds {@link #vipAdRewardSeconds}
     * to the device's VIP balance unless the day's limit is reached or the pause has not passed.
     * Returns whether time was granted.
     */
    public synchronized boolean rewardAd(String deviceId) {
        Device d = devices.get(deviceId);
        if (d == null) {
            return false;
        }
        long now = nowSeconds();
        rollRewardDay(d, now);
        if (d.adsRewardedToday >= vipAdsPerDay || now < d.nextAdAt) {
            return false;
        }
        d.adsRewardedToday++;
        d.nextAdAt = now + vipAdPauseSeconds;
        d.vipBalanceSeconds += vipAdRewardSeconds;
        return true;
    }

    synchronized void rollRewardDay(Device d, long now) {
        long day = now / 86400L;
        if (d.rewardDay != day) {
            d.rewardDay = day;
            d.adsRewardedToday = 0;
        }
    }

    // ---------------------------------------------------------------- connections

    synchronized Connection openConnection(String deviceId, int profileId, Catalogue.Region region, String type,
                                           String clientPublicKey, boolean vipConnection, long expires) {
        long now = nowSeconds();
        for (Connection c : connections.values()) {
            if (c.active && c.deviceId.equals(deviceId)) {
                closeConnection(c, now);
            }
        }
        Set<String> used = new java.util.HashSet<>();
        String prefix = region.tunnelPrefix(type);
        for (Connection c : connections.values()) {
            if (c.active && c.clientAddress.startsWith(prefix)) {
                used.add(c.clientAddress);
            }
        }
        String address = null;
        for (int host = 2; host < 255; host++) {
            if (!used.contains(prefix + host)) {
                address = prefix + host;
                break;
            }
        }
        if (address == null) {
            return null;
        }
        long id = nextConnectionId++;
        String user = "";
        String pass = "";
        if (!"wireguard".equals(type)) {
            user = "u" + id + "-" + hex(randomBytes(3));
            pass = hex(randomBytes(12));
        }
        Connection c = new Connection(id, deviceId, profileId, region.id, type, address, clientPublicKey,
                user, pass, vipConnection, now, expires);
        connections.put(id, c);
        return c;
    }

    synchronized void closeConnection(Connection c, long now) {
        if (c.active) {
            c.active = false;
            c.ended = now;
            if (c.vipConnection) {
                Device d = devices.get(c.deviceId);
                if (d != null) {
                    d.vipBalanceSeconds = Math.max(0, d.vipBalanceSeconds - (now - c.started));
                }
            }
        }
    }

    /** Closes connections whose lifetime has run out. */
    synchronized void expireConnections(long now) {
        for (Connection c : connections.values()) {
            if (c.active && c.expires > 0 && c.expires <= now) {
                closeConnection(c, c.expires);
            }
        }
    }

    synchronized Connection activeConnection(String deviceId) {
        Connection found = null;
        for (Connection c : connections.values()) {
            if (c.active && c.deviceId.equals(deviceId)) {
                found = c;
            }
        }
        return found;
    }

    /** Open connections on a region, not counting the given device's own (it is replaced on connect). */
    synchronized int activeCount(int regionId, String exceptDevice) {
        int n = 0;
        for (Connection c : connections.values()) {
            if (c.active && c.regionId == regionId && !c.deviceId.equals(exceptDevice)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- records

    synchronized void record(RequestRecord r) {
        requests.add(r);
    }

    /** Requests received so far (copy), oldest first. */
    public synchronized List<RequestRecord> requests() {
        return new ArrayList<>(requests);
    }

    /** Requests that carried the given action value (copy). */
    public synchronized List<RequestRecord> requestsFor(String action) {
        List<RequestRecord> out = new ArrayList<>();
        for (RequestRecord r : requests) {
            if (r.actions.contains(action)) {
                out.add(r);
            }
        }
        return out;
    }

    synchronized void addLog(JSONObject log) {
        receivedLogs.add(log);
    }

    /** Log reports received on the log endpoint (copy), oldest first. */
    public synchronized List<JSONObject> logs() {
        return new ArrayList<>(receivedLogs);
    }

    /** The answer the captcha last shown to the device expects (null when none is pending). */
    public synchronized String captchaAnswer(String deviceId) {
        Device d = devices.get(deviceId);
        return d == null ? null : d.captchaAnswer;
    }

    public synchronized List<Connection> connectionsOf(String deviceId) {
        List<Connection> out = new ArrayList<>();
        for (Connection c : connections.values()) {
            if (c.deviceId.equals(deviceId)) {
                out.add(c);
            }
        }
        return Collections.unmodifiableList(out);
    }

    // ---------------------------------------------------------------- helpers

    synchronized byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    synchronized int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** A random hex id whose value is even (the client's isEvenHex check). */
    synchronized String evenHexId() {
        long v = random.nextLong() & 0x7FFFFFFFFFFFFFFEL;
        return Long.toHexString(v);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
