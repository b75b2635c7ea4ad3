/*
 * Wraps an AdapterFactory and creates the real SocketAdapter on demand from the first socket the
 * factory accepts, then forwards protocol calls to it. The delegate field is shared state guarded
 * by this object's monitor, and getSelectedProtocol and configureProtocols fill it in the same
 * way. Trust manager queries never reach a delegate.
 */
package sockets.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import kotlin.jvm.internal.Intrinsics;

public final class LazySocketAdapter implements SocketAdapter {
    /**
     * Stays null until a matching socket arrives. Once set, it is reused for every later socket,
     * because the factory is not asked again.
     */
    public SocketAdapter delegate;
    public final AdapterFactory factory;

    public interface AdapterFactory {
        SocketAdapter createAdapter(SSLSocket sslSocket);

        boolean matches(SSLSocket sslSocket);
    }

    public LazySocketAdapter(AdapterFactory adapterFactory) {
        this.factory = adapterFactory;
    }

    @Override
    public final boolean matches(SSLSocket sslSocket) {
        return this.factory.matches(sslSocket);
    }

    @Override
    public final boolean supportsTlsExtensions() {
        return true;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter socketAdapter;
        // The delegate is created from the first socket the factory accepts.
        synchronized (this) {
            if (this.delegate == null && this.factory.matches(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            // The delegate is copied to a local so that the forwarded call runs outside the lock.
            socketAdapter = this.delegate;
        }
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // A socket that was not accepted, leaving no delegate, yields null.
        return null;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String str, List<? extends Protocol> list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        SocketAdapter socketAdapter;
        synchronized (this) {
            if (this.delegate == null && this.factory.matches(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            socketAdapter = this.delegate;
        }
        // When no delegate exists, the protocols are left unconfigured without any error.
        if (socketAdapter != null) {
            socketAdapter.configureProtocols(sslSocket, str, list);
        }
    }

    @Override
    public final X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return null;
    }

    @Override
    public final boolean isTrustManagerSupported(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return false;
    }
}
