/*
 * Success callback for the access-token refresh that intercept starts when the locked resend
 * answers -9999. It resends the original request, rebuilt with the secret read before the lock,
 * and stores the response in the shared result.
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

final class TokenRetryAction extends Lambda<Unit> implements Function0<Unit> {
    private final Request request;

    private final String appSecret;

    private final Ref.ObjectRef<Response> result;

    private final Interceptor.Chain chain;
    TokenRetryAction(Request request, String appSecret, Ref.ObjectRef<Response> result, Interceptor.Chain chain) {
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
        Request theNewRequest = RequestUtils.fixOldRequest(request, appSecret);
        try {
            // No rc check follows, so even another -9999 becomes intercept's answer; a throw is
            // stored as an error response instead.
            result.element = chain.proceed(theNewRequest);
        } catch (Throwable throwable) {
            result.element = RequestUtils.buildErrorResponse(throwable, theNewRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> failed");
        }
        Logger.info("accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> result:\n" + RequestUtils.decryptResponseBody(result.element));
    }
}
