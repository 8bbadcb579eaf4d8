/*
 * Non-success handler for app-key refreshes: -81006 resumes and -8888 pauses the interceptor's
 * reporting, and in both cases the refresh response replaces the shared result. Any other rc does
 * nothing, so intercept returns what result already held, which on this path is still the first
 * response of the original request.
 */
package app.appkey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

final class AppKeyRetryResult extends Lambda<Unit> implements Function2<Response, Integer, Unit> {
    private final AuthInterceptor interceptor;

    private final Ref.ObjectRef<Response> result;

    AppKeyRetryResult(AuthInterceptor interceptor, Ref.ObjectRef<Response> result) {
        super(2);
        this.interceptor = interceptor;
        this.result = result;
    }

    @Override
    public Unit invoke(Response response, Integer code) {
        onRetryResult(response, code);
        return Unit.INSTANCE;
    }

    private void onRetryResult(@NotNull Response rsp2, int code) {
        switch (code) {
            case -81006:
                AuthInterceptor.resumeFromRetry(interceptor);
                result.element = rsp2;
                break;
            case -8888:
                AuthInterceptor.pauseFromRetry(interceptor);
                result.element = rsp2;
                break;
        }
    }
}
