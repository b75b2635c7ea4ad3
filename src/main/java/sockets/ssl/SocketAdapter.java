/*
 * Defines the per-socket operations the sockets.ssl classes implement: protocol setup and lookup
 * on an SSLSocket, trust manager access through an SSLSocketFactory, and a test for whether a
 * socket is handled.
 */
package sockets.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public interface SocketAdapter {
    void configureProtocols(SSLSocket sslSocket, String str, List<? extends Protocol> list);

    String getSelectedProtocol(SSLSocket sslSocket);

    X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException;

    boolean isTrustManagerSupported(SSLSocketFactory sslSocketFactory);

    boolean matches(SSLSocket sslSocket);

    boolean supportsTlsExtensions();
}
