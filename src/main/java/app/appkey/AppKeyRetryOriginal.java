/*
 * Success callback for the app-key refresh that intercept starts when an access-token refresh
 * returned a non-success rc and the first response carried -9997. It resends the original request,
 * rebuilt with the secret read before the lock. It stores either the response or an error response
 * in the shared result and logs the decrypted body in both cases.
 */
package app.appkey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.Logger;
import app.core.RequestUtils;

final class AppKeyRetryOriginal extends Lambda<Unit> implements Function0<Unit> {
    private final Request request;

    private final String appSecret;

    private final Ref.ObjectRef<Response> result;

    private final Interceptor.Chain chain;

    AppKeyRetryOriginal(Request request, String appSecret, Ref.ObjectRef<Response> result, Interceptor.Chain chain) {
        super(0);
        this.request = request;
        this.appSecret = appSecret;
        this.result = result;
        this.chain = chain;
    }

    @Override public Unit invoke() {
        retryOriginalRequest();
        return Unit.INSTANCE;
    }

    private void retryOriginalRequest() {
        Logger.info("accessTokenInvalid -> refreshTokenSucceed -> originalRequest ->appKeyInvalid -> refreshAppKeySucceed -> originalRequest");
        Request theNewRequest = RequestUtils.fixOldRequest(request, appSecret);
        try {
            // Like the other resend callbacks, it makes no further rc check, so this response is
            // returned as it is, whatever its code.
            result.element = chain.proceed(theNewRequest);
        } catch (Throwable throwable) {
            result.element = RequestUtils.buildErrorResponse(throwable, theNewRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest ->appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> failed");
        }
        Logger.info("accessTokenInvalid -> refreshTokenSucceed -> originalRequest ->appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> result:\n" + RequestUtils.decryptResponseBody(result.element));
    }
}
