/*
 * Turns optional CA certificate streams and an optional BKS key store into a matching pair of
 * SSLSocketFactory and X509TrustManager. getSslSocketFactory builds the trust manager first, then
 * the key managers, and initialises one TLS SSLContext with both. The same trust manager object is
 * returned beside the factory, since clients such as OkHttp take the two together. Any exception
 * along the way reaches the caller as an IllegalStateException, and each stream the helpers read
 * is closed after reading.
 */
package com.pelridor.xchat_core.libcommon.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for a client: trust limited to the given certificates (or the platform's trust store
 * when none are given), and an optional BKS client key store for mutual TLS.
 */
public final class HttpsUtils {

    private HttpsUtils() {
    }

    public static final class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            KeyManager[] keyManagers = keyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // When no key store is given, keyManagers returns null, which leaves the choice of key
            // manager to the installed security providers.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("TLS set-up failed", e);
        }
    }

    private static X509TrustManager trustManager(InputStream... certificates) throws Exception {
        KeyStore keyStore = null;
        if (certificates != null && certificates.length > 0) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty in-memory store that certificate entries can be added
            // to.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                if (certificate == null) continue;
                try (InputStream in = certificate) {
                    Certificate cert = factory.generateCertificate(in);
                    // Aliases count only the certificates actually stored, so skipped null streams
                    // leave no gaps: streams (null, a, b) are stored under 0 and 1.
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                }
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null store is what selects the platform's default trust store. A non-null
        // store is used instead, even one left empty because every stream was null.
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    private static KeyManager[] keyManagers(InputStream bksFile, String password) throws Exception {
        // Without both the store and its password, no key managers are built and null is returned.
        if (bksFile == null || password == null) return null;
        try (InputStream in = bksFile) {
            KeyStore clientStore = KeyStore.getInstance("BKS");
            clientStore.load(in, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The store password also unlocks the private keys, so the keys must share it.
            kmf.init(clientStore, password.toCharArray());
            return kmf.getKeyManagers();
        } catch (IOException e) {
            throw new IllegalStateException("client key store unreadable", e);
        }
    }
}
