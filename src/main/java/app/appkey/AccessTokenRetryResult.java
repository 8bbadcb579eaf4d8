/*
 * Handles a non-success rc from the access-token refresh that AccessTokenRetryAction starts. For
 * -81006 and -8888 it resumes or pauses the interceptor's reporting and makes the refresh response
 * the result.
 */
package app.appkey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

final class AccessTokenRetryResult extends Lambda<Unit> implements Function2<Response, Integer, Unit> {
    private final AuthInterceptor interceptor;

    private final Ref.ObjectRef<Response> result;

    AccessTokenRetryResult(AuthInterceptor interceptor, Ref.ObjectRef<Response> result) {
        super(2);
        this.interceptor = interceptor;
        this.result = result;
    }

    @Override public Unit invoke(Response response, Integer code) {
        onRetryResult(response, code);
        return Unit.INSTANCE;
    }

    private void onRetryResult(@NotNull final Response rsp4, final int code) {
        // Other codes leave result untouched. Example: a refresh rc of 0 matches neither case, so
        // the caller still gets the resent response that carried -9999.
        switch (code) {
            case -81006:
                AuthInterceptor.resumeFromRetry(interceptor);
                result.element = rsp4;
                break;
            case -8888:
                AuthInterceptor.pauseFromRetry(interceptor);
                result.element = rsp4;
                break;
        }
    }
}
