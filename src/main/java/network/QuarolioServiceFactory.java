/*
 * Creates the Retrofit implementation of QuarolioNetService with Gson conversion. It uses the
 * nested trust config, which has the same shape as the download one: a default-trust hostname
 * verifier, an SSL socket factory and an X509 trust manager, each built on demand. Three
 * application interceptors wrap every call. The base URL is taken from ApiConfig when the service
 * is created.
 */
package network;

import com.garlavio.smartguitar.net.QuarolioNetService;

import ck.HeaderInterceptor;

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

import app.appkey.AppKeyInterceptor;
import app.appkey.MusicKeys;

/**
 * Builds the Quarolio client with the same default-trust TLS as downloads, plus request
 * interceptors.
 */
public final class QuarolioServiceFactory {
    public final QuarolioNetService createQuarolioService() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        QuarolioTrustConfig quarolioTrustConfig = QuarolioTrustConfig.instance;
        // All hostname checks go to the platform default verifier, through
        // QuarolioTrustConfig.verifyHost.
        builder.hostnameVerifier(quarolioTrustConfig.createHostnameVerifier());
        // The socket factory and this trust manager come from separate createX509TrustManager
        // calls. Both read the default store, but they are different instances.
        builder.sslSocketFactory(quarolioTrustConfig.createSocketFactory(), quarolioTrustConfig.createX509TrustManager());
        // OkHttp runs application interceptors in the order they are added, so the
        // AppKeyInterceptor acts on a request first, then HeaderInterceptor, then MusicKeys.
        builder.addInterceptor(new AppKeyInterceptor(null, 1, null));
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new MusicKeys());
        OkHttpClient client = builder.build();
        // This shares the download service's base URL setting. The value is fixed here, so
        // changing ApiConfig later only affects services created afterwards.
        Object service = new Retrofit.Builder().baseUrl(ApiConfig.instance.getBaseUrl()).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(QuarolioNetService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (QuarolioNetService) service;
    }

    public static final class QuarolioTrustConfig {
        public static final QuarolioTrustConfig instance = new QuarolioTrustConfig();

        public static final boolean verifyHost(String host, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }

        public final HostnameVerifier createHostnameVerifier() {
            return (host, session) -> verifyHost(host, session);
        }

        public final SSLSocketFactory createSocketFactory() {
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // No key managers are given, so no client certificate is sent. The trust array
                // holds one manager from the default store.
                sslContext.init(null, createTrustManagers(), new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                Intrinsics.checkNotNull(socketFactory);
                return socketFactory;
            } catch (Exception e) {
                // Failures from getInstance or init surface as a RuntimeException that wraps the
                // cause.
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
                // A null KeyStore tells the factory to use the platform's default trust anchors.
                factory.init((KeyStore) null);
                // Returns the first X509TrustManager in the factory's list. An empty or non-X509
                // list ends in the IllegalStateException below.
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
