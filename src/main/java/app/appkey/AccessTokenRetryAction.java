/*
 * Runs after an app-key refresh that AuthInterceptor.intercept started has succeeded. It resends
 * the original request and, if the server answers with rc -9999, starts an access-token refresh as
 * well. Every outcome goes into the shared Ref.ObjectRef cell, which intercept returns after the
 * refresh call comes back. The interceptor invokes this callback synchronously, so the cell is set
 * by then.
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

final class AccessTokenRetryAction extends Lambda<Unit> implements Function0<Unit> {
    private final Request request;

    private final String appSecret;

    private final Ref.ObjectRef<Response> result;

    private final Interceptor.Chain chain;

    private final AuthInterceptor interceptor;

    private final Request retryRequest;

    /**
     * request and appSecret feed every resend; retryRequest is used only as the request behind the
     * error response if the nested token refresh throws.
     */
    AccessTokenRetryAction(Request request, String appSecret, Ref.ObjectRef<Response> result,
            Interceptor.Chain chain, AuthInterceptor interceptor, Request retryRequest) {
        super(0);
        this.request = request;
        this.appSecret = appSecret;
        this.result = result;
        this.chain = chain;
        this.interceptor = interceptor;
        this.retryRequest = retryRequest;
    }

    @Override public Unit invoke() {
        retryOriginalRequest();
        return Unit.INSTANCE;
    }

    private void retryOriginalRequest() {
        Request theNewRequest = RequestUtils.fixOldRequest(request, appSecret);
        try {
            // A throw from the chain becomes an error response instead of propagating, so result
            // holds a response before its rc is read.
            result.element = chain.proceed(theNewRequest);
        } catch (Throwable throwable) {
            result.element = RequestUtils.buildErrorResponse(throwable, theNewRequest, "unknown", "appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> failed");
        }
        Logger.info("appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> result:\n" + RequestUtils.decryptResponseBody(result.element));
        final int newRc = AuthInterceptor.readResponseCode(interceptor, result.element);
        // Only -9999 leads to more work, and the same result cell is handed to the nested
        // callbacks; any other code leaves the resent response as the final answer.
        switch (newRc) {
            case -9999:
                AuthInterceptor.refreshAccessTokenWithCallbacks(interceptor, chain, new AccessTokenRetryOriginal(request, appSecret, result, chain),
                        new AccessTokenRetryFailure(result, retryRequest), new AccessTokenRetryResult(interceptor, result));
                break;
        }
    }
}
