package app.appkey;

import java.io.IOException;

import app.core.RequestUtils;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

/**
 * Signs and encrypts each request body (through {@link RequestBodyInterceptor}: data/page split,
 * common fields and sign, AES "content" wrapper) and decrypts the answer's "content" again, so the
 * converter reads plain JSON. Interceptors after this one see the encrypted request and the raw
 * answer.
 */
public final class CryptoInterceptor implements Interceptor {
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private final RequestBodyInterceptor bodyInterceptor = new RequestBodyInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = bodyInterceptor.intercept(chain);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        String plain = RequestUtils.decryptResponseBody(response);
        body.close();
        return response.newBuilder().body(ResponseBody.create(plain, JSON)).build();
    }
}
