package app.appkey;

import android.text.TextUtils;

import java.io.IOException;

import app.core.AuthConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Firmware API client: sends the signed-in user's access token, when there is one, as a header. */
public final class MusicKeys implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AuthConfig.instance.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("accessToken", token).build();
        }
        return chain.proceed(request);
    }
}
