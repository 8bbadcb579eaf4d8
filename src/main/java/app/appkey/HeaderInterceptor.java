package app.appkey;

import java.io.IOException;

import app.core.RequestUtils;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the common headers of every API call: the JSON content type and the stored appKey. */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(RequestUtils.addCommonHeaders(chain.request()));
    }
}
