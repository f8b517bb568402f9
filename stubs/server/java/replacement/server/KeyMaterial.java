/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Certificates of the replacement server, made at start with the JDK's keytool into a temporary
 * PKCS12 keystore: a self-signed CA-capable certificate for 127.0.0.1/localhost (the HTTPS side and
 * the CA handed out in VPN configs) and, on first need, a client certificate signed by it (the
 * OpenVPN crt/key pair).
 */
final class KeyMaterial {
    static final String SERVER_ALIAS = "server";
    static final String CLIENT_ALIAS = "vpnclient";

    final File dir;
    final File keystore;
    final char[] password;
    private KeyStore store;
    private SSLContext serverContext;
    private SSLContext clientContext;
    private X509TrustManager trustManager;
    private String clientCertPem;
    private String clientKeyPem;

    KeyMaterial() throws IOException {
        dir = Files.createTempDirectory("replacement-server-keys").toFile();
        keystore = new File(dir, "server.p12");
        byte[] raw = new byte[12];
        new SecureRandom().nextBytes(raw);
        password = Base64.getUrlEncoder().withoutPadding().encodeToString(raw).toCharArray();
        keytool("-genkeypair", "-alias", SERVER_ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=127.0.0.1, OU=Replacement API server, O=Test",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-ext", "BC:c=ca:true",
                "-keystore", keystore.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(password), "-keypass", new String(password));
        reload();
    }

    private static String keytoolPath() {
        return System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    }

    /** Runs keytool with the given arguments and optional stdin; returns its stdout. */
    private byte[] keytool(byte[] stdin, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(keytoolPath());
        for (String a : args) {
            cmd.add(a);
        }
        ProcessBuilder pb = new ProcessBuilder(cmd);
        File err = new File(dir, "keytool.err");
        pb.redirectError(err);
        Process p = pb.start();
        if (stdin != null) {
            p.getOutputStream().write(stdin);
        }
        p.getOutputStream().close();
        byte[] out = readAll(p.getInputStream());
        try {
            int rc = p.waitFor();
            if (rc != 0) {
                throw new IOException("keytool " + String.join(" ", args) + " failed (" + rc + "): "
                        + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return out;
    }

    private byte[] keytool(String... args) throws IOException {
        return keytool(null, args);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private synchronized void reload() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keystore)) {
                ks.load(in, password);
            }
            store = ks;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The JDK's own TLS provider, so the server keeps working when a test installs another one first. */
    private static SSLContext tlsContext() throws GeneralSecurityException {
        try {
            return SSLContext.getInstance("TLS", "SunJSSE");
        } catch (GeneralSecurityException e) {
            return SSLContext.getInstance("TLS");
        }
    }

    synchronized SSLContext serverContext() throws IOException {
        if (serverContext == null) {
            try {
                KeyManagerFactory kmf;
                try {
                    kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                } catch (GeneralSecurityException e) {
                    kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                }
                KeyStore only = KeyStore.getInstance("PKCS12");
                only.load(null, null);
                only.setKeyEntry(SERVER_ALIAS, store.getKey(SERVER_ALIAS, password), password,
                        store.getCertificateChain(SERVER_ALIAS));
                kmf.init(only, password);
                SSLContext ctx = tlsContext();
                ctx.init(kmf.getKeyManagers(), null, new SecureRandom());
                serverContext = ctx;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return serverContext;
    }

    synchronized X509TrustManager trustManager() throws IOException {
        if (trustManager == null) {
            try {
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry(SERVER_ALIAS, certificate());
                TrustManagerFactory tmf;
                try {
                    tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                } catch (GeneralSecurityException e) {
                    tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                }
                tmf.init(trust);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return trustManager;
    }

    /** A client-side context that trusts exactly this server's certificate. */
    synchronized SSLContext clientContext() throws IOException {
        if (clientContext == null) {
            try {
                SSLContext ctx = tlsContext();
                ctx.init(null, new TrustManager[]{trustManager()}, new SecureRandom());
                clientContext = ctx;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return clientContext;
    }

    synchronized X509Certificate certificate() throws IOException {
        try {
            return (X509Certificate) store.getCertificate(SERVER_ALIAS);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The server certificate in PEM: the CA that VPN configs name. */
    String caPem() throws IOException {
        try {
            return pem("CERTIFICATE", certificate().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Client certificate (signed by the server certificate) in PEM; made with keytool on first use. */
    synchronized String clientCertPem() throws IOException {
        ensureClientPair();
        return clientCertPem;
    }

    /** The client certificate's private key, PKCS#8 PEM. */
    synchronized String clientKeyPem() throws IOException {
        ensureClientPair();
        return clientKeyPem;
    }

    private void ensureClientPair() throws IOException {
        if (clientCertPem != null) {
            return;
        }
        String pass = new String(password);
        keytool("-genkeypair", "-alias", CLIENT_ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=vpn-client, O=Test",
                "-keystore", keystore.getPath(), "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass);
        byte[] request = keytool("-certreq", "-alias", CLIENT_ALIAS, "-keystore", keystore.getPath(),
                "-storetype", "PKCS12", "-storepass", pass);
        byte[] signed = keytool(request, "-gencert", "-alias", SERVER_ALIAS, "-rfc", "-validity", "30",
                "-keystore", keystore.getPath(), "-storetype", "PKCS12", "-storepass", pass);
        reload();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate cert = cf.generateCertificate(new java.io.ByteArrayInputStream(signed));
            PrivateKey key = (PrivateKey) store.getKey(CLIENT_ALIAS, password);
            clientCertPem = pem("CERTIFICATE", cert.getEncoded());
            clientKeyPem = pem("PRIVATE KEY", key.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static String pem(String type, byte[] der) {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der);
        return "-----BEGIN " + type + "-----\n" + b64 + "\n-----END " + type + "-----\n";
    }

    void delete() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }
}
