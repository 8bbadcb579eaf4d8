/*
 * Success callback for the access-token refresh that AccessTokenRetryAction starts after an
 * app-key refresh. It resends the original request once more and stores the outcome in the shared
 * result cell. No rc check follows, so whatever this resend returns, including another -9999,
 * becomes the interceptor's answer.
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

final class AccessTokenRetryOriginal extends Lambda<Unit> implements Function0<Unit> {
    private final Request request;

    private final String appSecret;

    private final Ref.ObjectRef<Response> result;

    private final Interceptor.Chain chain;
    AccessTokenRetryOriginal(Request request,  String appSecret, Ref.ObjectRef<Response> result, Interceptor.Chain chain) {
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
        Logger.info("appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> accessTokenInvalid -> refreshTokenSucceed -> originalRequest");
        // Rebuilt from the untouched original request with the secret captured when the
        // interceptor entered its locked retry, not from the previous resend.
        Request theNewRequest = RequestUtils.fixOldRequest(request, appSecret);
        try {
            result.element = chain.proceed(theNewRequest);
        } catch (Throwable throwable) {
            // An exception becomes an error response tied to the rebuilt request, so result is
            // never left holding the older response.
            result.element = RequestUtils.buildErrorResponse(throwable, theNewRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> failed");
        }
        Logger.info("appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> result:\n" + RequestUtils.decryptResponseBody(result.element));
    }
}
