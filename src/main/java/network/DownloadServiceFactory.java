/*
 * Builds the Retrofit download service on an OkHttp client whose TLS uses the platform's default
 * trust store and default hostname verifier. The nested config supplies all three TLS pieces: the
 * hostname verifier, an SSL socket factory, and the X509 trust manager that OkHttp needs alongside
 * it. Each piece is created fresh on every call, from the default TrustManagerFactory. The base
 * URL comes from ApiConfig when the service is built, and JSON bodies go through Gson.
 */
package network;

import com.garlavio.smartguitar.net.DownloadNetService;

import kotlin.jvm.internal.Intrinsics;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DownloadServiceFactory {
    public final DownloadNetService createDownloadService() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        DownloadTrustConfig downloadTrustConfig = DownloadTrustConfig.instance;
        builder.hostnameVerifier(downloadTrustConfig.createHostnameVerifier());
        // OkHttp takes the trust manager together with the socket factory. Each create call here
        // builds a new instance from the same default store, so the factory's manager and this one
        // are separate objects.
        builder.sslSocketFactory(downloadTrustConfig.createSocketFactory(), downloadTrustConfig.createX509TrustManager());
        OkHttpClient client = builder.build();
        // The base URL is read once, here. A later ApiConfig.setBaseUrl only affects services
        // created after that call.
        Object service = new Retrofit.Builder().baseUrl(ApiConfig.instance.getBaseUrl()).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(DownloadNetService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (DownloadNetService) service;
    }

    public static final class DownloadTrustConfig {
        public static final DownloadTrustConfig instance = new DownloadTrustConfig();

        public static final boolean verifyHost(String host, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }

        public final HostnameVerifier createHostnameVerifier() {
            // Every host check is delegated through verifyHost to the platform default verifier.
            return (host, session) -> verifyHost(host, session);
        }

        public final SSLSocketFactory createSocketFactory() {
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // Null key managers mean the client presents no certificate of its own. The trust
                // side is the single default-store manager from createTrustManagers.
                sslContext.init(null, createTrustManagers(), new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                Intrinsics.checkNotNull(socketFactory);
                return socketFactory;
            } catch (Exception e) {
                // Any failure to get or initialise the context reaches the caller wrapped in a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }

        public final TrustManager[] createTrustManagers() {
            return new TrustManager[]{createX509TrustManager()};
        }

        // Trust manager backed by the platform's default trust store
        public final X509TrustManager createX509TrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trust anchors.
                factory.init((KeyStore) null);
                // The first X509TrustManager found is returned. If there is none, control falls
                // through to the IllegalStateException below.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }
    }
}
