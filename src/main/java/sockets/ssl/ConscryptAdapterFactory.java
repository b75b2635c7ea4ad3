/*
 * Recognizes SSL sockets whose runtime class sits under a fixed package prefix and builds a
 * ReflectionSocketAdapter for them from the OpenSSLSocketImpl class in their hierarchy.
 * LazySocketAdapter calls createAdapter only after matches has accepted a socket.
 */
package sockets.ssl;

import javax.net.ssl.SSLSocket;

import app.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConscryptAdapterFactory implements LazySocketAdapter.AdapterFactory {
    public final String packagePrefix;

    public ConscryptAdapterFactory() {
        packagePrefix = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public final boolean matches(SSLSocket sslSocket) {
        // The appended dot rejects a class in a package that merely shares the leading text, such
        // as one ending in conscryptx.
        return StringUtils.startsWith(sslSocket.getClass().getName(), packagePrefix + ".", false);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        Class superclass;
        Class cls = superclass = sslSocket.getClass();
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found.
        while (!Intrinsics.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            // Reaching the top of the chain without that simple name ends in an AssertionError
            // that names the concrete socket class.
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new ReflectionSocketAdapter(superclass);
    }
}
