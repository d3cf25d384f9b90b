/*
 * Apache SSLSocketFactory whose new sockets come from its own TLS context. DefaultTrustManager is
 * that context's only trust manager. HttpClientUtil registers it for "https".
 */
package com.pelvovex.bigben.pay;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

class DefaultTrustSslSocketFactory extends SSLSocketFactory {
    /**
     * A field initializer runs before the constructor body, so the context exists by the time init
     * is called. getInstance can throw NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public DefaultTrustSslSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException,
            KeyStoreException,
            UnrecoverableKeyException {
        super(truststore);
        DefaultTrustManager trustManager = new DefaultTrustManager(this);
        // A null key manager means no client certificate is offered. A null SecureRandom uses the
        // default.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Both overrides create sockets from the context above, not from the parent's factory.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
