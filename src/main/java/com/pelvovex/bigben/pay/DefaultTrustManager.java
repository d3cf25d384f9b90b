/*
 * X509 trust manager that passes every client and server check on to the platform's default trust
 * manager. DefaultTrustSslSocketFactory builds one and installs it as its SSL context's only trust
 * manager. The delegate is looked up once, when the object is built.
 */
package com.pelvovex.bigben.pay;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class DefaultTrustManager implements X509TrustManager {
    final DefaultTrustSslSocketFactory factory;

    // certificates are checked against the platform's default trust store
    private final X509TrustManager defaultTrustManager;

    DefaultTrustManager(DefaultTrustSslSocketFactory factory) {
        this.factory = factory;
        this.defaultTrustManager = findDefaultTrustManager();
    }

    /**
     * Passing a null KeyStore to init makes the factory use the system's default certificates. The
     * first X509TrustManager found is returned, and null is returned when there is none or the
     * lookup throws.
     */
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // no default trust manager: every certificate is rejected
        }
        return null;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // With no delegate an empty issuer list is returned instead of null.
        return defaultTrustManager != null ? defaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        // The delegate throws CertificateException when the chain is not trusted for this auth
        // type.
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        // The server chain is accepted only if the delegate accepts it.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }
}
