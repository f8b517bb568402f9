/*
 * Stand-in for the app's API server (the one URL in NetRequests: form-encoded POSTs, JSON
 * replies) and for the log-report endpoint that rnt.logginglib.SendThread posts its JSON to over
 * HTTPS. Neither service can be had, so this small server, run on 127.0.0.1 only, answers every
 * action the client sends from its own state (ServerState) and its code-built catalogue
 * (Catalogue). Plain JDK (com.sun.net.httpserver) plus org.json and the WireGuard key classes.
 */
package replacement.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * The replacement server. {@link #start()} binds two listeners on 127.0.0.1 (free ports): plain
 * HTTP for the API ({@link #getApiUrl()}) and its own media, HTTPS with a self-signed certificate
 * made by keytool for the log endpoint ({@link #getLogUrl()}) and the API again
 * ({@link #getApiHttpsUrl()}). Tests and the launcher trust the certificate through
 * {@link #getSslSocketFactory()} / {@link #getClientSslContext()}.
 */
public final class ReplacementApiServer {
    /** Path the app's API URL ends with. */
    public static final String API_PATH = "/api/v2/";
    /** Path of the log-report endpoint. */
    public static final String LOG_PATH = "/log/";
    static final String MEDIA_PATH = "/media/";

    private final ServerState state = new ServerState();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    private KeyMaterial keys;

    public ReplacementApiServer() {
    }

    /** Starts both listeners; a second call while running does nothing. */
    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        keys = new KeyMaterial();
        executor = Executors.newFixedThreadPool(6, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ApiHandler api = new ApiHandler(this);
        MediaHandler media = new MediaHandler(state);

        HttpServer h = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        h.createContext("/", api);
        h.createContext(MEDIA_PATH, media);
        h.setExecutor(executor);

        HttpsServer s = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(keys.serverContext()));
        s.createContext("/", api);
        s.createContext(LOG_PATH, new LogHandler(state));
        s.createContext(MEDIA_PATH, media);
        s.setExecutor(executor);

        h.start();
        s.start();
        http = h;
        https = s;
        // The OpenVPN client certificate takes three keytool runs: make it now, off the request path.
        KeyMaterial k = keys;
        executor.execute(() -> {
            try {
                k.clientCertPem();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /** Stops both listeners and deletes the temporary keystore. */
    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        if (keys != null) {
            keys.delete();
        }
    }

    public synchronized boolean isRunning() {
        return http != null;
    }

    private void requireRunning() {
        if (http == null) {
            throw new IllegalStateException("replacement server not started");
        }
    }

    public synchronized int getHttpPort() {
        requireRunning();
        return http.getAddress().getPort();
    }

    public synchronized int getHttpsPort() {
        requireRunning();
        return https.getAddress().getPort();
    }

    /** The API over plain HTTP: http://127.0.0.1:PORT/api/v2/ */
    public String getApiUrl() {
        return "http://127.0.0.1:" + getHttpPort() + API_PATH;
    }

    /** The same API over HTTPS (trust {@link #getSslSocketFactory()} first). */
    public String getApiHttpsUrl() {
        return "https://127.0.0.1:" + getHttpsPort() + API_PATH;
    }

    /** The log-report endpoint (HTTPS): https://127.0.0.1:PORT/log/ */
    public String getLogUrl() {
        return "https://127.0.0.1:" + getHttpsPort() + LOG_PATH;
    }

    /** A TLS context that trusts this server's certificate (and nothing else). */
    public SSLContext getClientSslContext() {
        try {
            requireKeys();
            return keys.clientContext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Socket factory of {@link #getClientSslContext()}, e.g. for HttpsURLConnection.setDefaultSSLSocketFactory. */
    public SSLSocketFactory getSslSocketFactory() {
        return getClientSslContext().getSocketFactory();
    }

    /** Trust manager that accepts exactly this server's certificate. */
    public X509TrustManager getTrustManager() {
        try {
            requireKeys();
            return keys.trustManager();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's self-signed certificate (CN/SAN 127.0.0.1 and localhost). */
    public X509Certificate getCertificate() {
        try {
            requireKeys();
            return keys.certificate();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void requireKeys() {
        if (keys == null) {
            throw new IllegalStateException("replacement server not started");
        }
    }

    /** The server's state: devices, profiles, sessions, tokens, connections, requests, logs, policy switches. */
    public ServerState getState() {
        return state;
    }

    /** Log reports received so far (the JSON bodies SendThread posted), oldest first. */
    public List<JSONObject> getReceivedLogs() {
        return state.logs();
    }

    /** Every API reply is {"error":"MAINTENANCE"} while on. */
    public void setMaintenance(boolean on) {
        state.maintenance = on;
    }

    // ---- used by the handlers ----

    String caPem() {
        try {
            return keys.caPem();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String clientCertPem() {
        try {
            return keys.clientCertPem();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String clientKeyPem() {
        try {
            return keys.clientKeyPem();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String mediaUrl(HouseAds.Ad ad, HouseAds.Size size, boolean video) {
        return "http://127.0.0.1:" + getHttpPort() + MEDIA_PATH + "ad/" + ad.id + "/" + size.orientation + "/"
                + size.width + "x" + size.height + (video ? ".mp4" : ".png");
    }

    String clickUrl(HouseAds.Ad ad) {
        return "http://127.0.0.1:" + getHttpPort() + MEDIA_PATH + "click/" + ad.id;
    }
}
