/*
 * Builds the networking objects that the Dagger providers hand out: a Retrofit NetService over an
 * OkHttp client with logging, header, crypto, auth and error interceptors, and a separate plain
 * client with default settings.
 */
package app.core;

import com.garlavio.net.NetService;

import java.util.concurrent.TimeUnit;

import app.appkey.AuthInterceptor;
import app.appkey.CryptoInterceptor;
import app.appkey.ErrorInterceptor;
import app.appkey.HeaderInterceptor;
import app.appkey.LoggingInterceptor;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class NetModule {
    public final NetService createNetService() {
        OkHttpClient.Builder client = (new OkHttpClient()).newBuilder();
        client.addInterceptor(new LoggingInterceptor(null, 1, null));
        client.addInterceptor(new HeaderInterceptor());
        client.addInterceptor(new CryptoInterceptor());
        // OkHttp runs application interceptors in the order added on the way out and in reverse
        // order on the way back, so reordering them changes what each one sees.
        client.addInterceptor(new AuthInterceptor());
        client.addInterceptor(new ErrorInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        client.connectTimeout(60L, unit);
        client.readTimeout(60L, unit);
        client.writeTimeout(60L, unit);
        OkHttpClient build = client.build();
        // AppContext.getBaseUrl throws unless AppContext.init or setBaseUrl has run first.
        NetService netService = (NetService) (new Retrofit.Builder()).baseUrl(AppContext.getBaseUrl()).client(build).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(NetService.class);
        return netService;
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient httpClient = (new OkHttpClient()).newBuilder().build();
        return httpClient;
    }
}
