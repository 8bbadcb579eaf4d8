/*
 * Failure callback for the access-token refresh that intercept starts on a -9999 resend: when
 * sending the refresh request throws, it replaces the shared result with an error response tied to
 * the rebuilt request from intercept, and intercept returns that instead of the first response.
 */
package app.appkey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import app.core.RequestUtils;

final class TokenRetryFailure extends Lambda<Unit> implements Function1<Throwable, Unit> {
    private final Ref.ObjectRef<Response> result;

    private final Request request;

    TokenRetryFailure(Ref.ObjectRef<Response> result, Request request) {
        super(1);
        this.result = result;
        this.request = request;
    }

    @Override public Unit invoke(Throwable e) {
        onRetryError(e);
        return Unit.INSTANCE;
    }

    private void onRetryError(@NotNull Throwable e) {
        result.element = RequestUtils.buildErrorResponse(e, request, "unknown", "accessTokenInvalid -> refreshTokenFailed");
    }
}
