package app.appkey;

import android.text.TextUtils;

import java.io.IOException;

import app.core.AuthConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Firmware API client: sends the app key (by default the stored one) as the "appKey" header. */
public final class AppKeyInterceptor implements Interceptor {
    private final Function0<String> appKey;

    public AppKeyInterceptor(Function0<String> appKey) {
        this.appKey = appKey != null ? appKey : () -> AuthConfig.instance.getAppKey();
    }

    /** Kotlin's default-argument form: bit 1 of mask takes the stored key. */
    public AppKeyInterceptor(Function0<String> appKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appKey);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = appKey.invoke();
        if (!TextUtils.isEmpty(key)) {
            request = request.newBuilder().header("appKey", key).build();
        }
        return chain.proceed(request);
    }
}
