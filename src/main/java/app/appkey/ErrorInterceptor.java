package app.appkey;

import java.io.IOException;

import com.garlavio.data.ResultCodes;

import network.ErrorResponseBuilder;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Innermost interceptor of the API client: a failed exchange (no connection, or an HTTP status
 * other than 2xx) comes back as an answer of the API's own form, {"rc": -100001 (ResultCodes
 * DEFAULT), "msg": ...}, so the interceptors above and the callers handle it like any other rc.
 */
public final class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            return ErrorResponseBuilder.buildErrorResponse(e, request, "don't know", "errorInterceptor");
        }
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            return ErrorResponseBuilder.buildErrorResponse(new IOException("HTTP " + code + " (rc " + ResultCodes.DEFAULT + ")"), request, "don't know", "errorInterceptor");
        }
        return response;
    }
}
