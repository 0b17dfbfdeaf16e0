/*
 * Builds a TLS SSLSocketFactory whose one trust manager logs each client or server certificate
 * check and then passes it to the platform's default X509TrustManager, so acceptance follows the
 * default trust store. getDefaultTrustManager locates that manager, and createSocketFactory wraps
 * it and initializes the context. If any step throws, the stack trace is printed and the default
 * SSLSocketFactory is returned.
 */
package com.garroren.library.http.ssl;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllHosts {

    /** 创建SSLSocketFactory，失败时返回默认的SSLSocketFactory
     */
    public static SSLSocketFactory createSocketFactory(){
        SSLContext ins = null;
        try {
            // Throws if the platform offers no X509TrustManager; the catch below then selects the
            // fallback factory.
            final X509TrustManager defaultTrustManager = getDefaultTrustManager();
            // 创建信任管理器数组，其中只含一个X509TrustManager，证书校验交给系统默认的信任管理器，
            // 2个校验方法同时打印日志
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certs, String s) throws CertificateException {
                    Log.i("trustAllHosts", "checkClientTrusted");
                    defaultTrustManager.checkClientTrusted(x509Certs, s);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certs, String s) throws CertificateException {
                    Log.i("trustAllHosts", "checkServerTrusted");
                    defaultTrustManager.checkServerTrusted(x509Certs, s);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers(){
                    return defaultTrustManager.getAcceptedIssuers();
                }

            }};
            // The init call below passes null key managers, so sockets from this factory present
            // no client certificate.
            ins = SSLContext.getInstance("TLS");
            // 用之前创建的信任管理器数组初始化，并提供一个随机数生成器
            ins.init(null, trustManagers, new SecureRandom());
            return ins.getSocketFactory();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Reached only when building the custom context failed.
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        tmf.init((KeyStore) null);
        // Returns the first X509TrustManager found; any other kind is skipped.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }
}
