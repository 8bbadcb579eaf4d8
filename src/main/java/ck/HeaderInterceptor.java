package ck;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Firmware API client: asks for JSON and names the platform. */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("platform", "ANDROID")
                .build());
    }
}
