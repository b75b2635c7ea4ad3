/*
 * Extends ReflectionSocketAdapter with trust manager lookup by reflection. It reads a parameters
 * object out of the socket factory, then reads a trust manager out of that object.
 * isTrustManagerSupported can gate getTrustManager by checking that the factory has the expected
 * type.
 */
package sockets.ssl;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.reflect.ReflectionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SslParametersSocketAdapter extends ReflectionSocketAdapter {
    public final Class<? super SSLSocketFactory> socketFactoryType;
    public final Class<?> sslParametersType;

    public SslParametersSocketAdapter(Class<? super SSLSocket> socketClass, Class<? super SSLSocketFactory> socketFactoryType, Class<?> sslParametersType) {
        super(socketClass);
        this.socketFactoryType = socketFactoryType;
        this.sslParametersType = sslParametersType;
    }

    @Override
    public final X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Class<?> cls = this.sslParametersType;
        Object sslParameters = ReflectionUtils.readField(sslSocketFactory, cls, "sslParameters");
        // A factory whose sslParameters field reads as null makes this check throw instead of
        // carrying on with null.
        Intrinsics.checkNotNull(sslParameters);
        X509TrustManager x509TrustManager = ReflectionUtils.readField(sslParameters, X509TrustManager.class, "x509TrustManager");
        // Prefers the x509TrustManager field and falls back to trustManager when it is null, so
        // null is returned only when both fields are null.
        return x509TrustManager == null ? ReflectionUtils.readField(sslParameters, X509TrustManager.class, "trustManager") : x509TrustManager;
    }

    @Override
    public final boolean isTrustManagerSupported(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return this.socketFactoryType.isInstance(sslSocketFactory);
    }
}
