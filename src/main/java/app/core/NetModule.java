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
        OkHttpClient.Builder client = (new OkHttpClient()).x();
        client.a(new LoggingInterceptor(null, 1, null));
        client.a(new HeaderInterceptor());
        client.a(new CryptoInterceptor());
        client.a(new AuthInterceptor());
        client.a(new ErrorInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        client.d(60L, unit);
        client.J(60L, unit);
        client.L(60L, unit);
        OkHttpClient build = client.b();
        NetService netService = (NetService) (new Retrofit.Builder()).b(AppContext.getBaseUrl()).f(build).a(retrofit2.converter.gson.GsonConverterFactory.create()).d().b(NetService.class);
        return netService;
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient httpClient = (new OkHttpClient()).x().b();
        return httpClient;
    }
}
