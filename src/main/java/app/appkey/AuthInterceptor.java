/*
 * OkHttp interceptor that reads the rc field of each decrypted response body and reacts to it. On
 * rc 1 for sign-in, registration, third-party identity or app-key paths, it stores the returned
 * tokens or keys in MMKV storage. -81006 and -8888 resume or pause reporting, and -9999 and -9997
 * lead to a resend under a lock and then to an access-token or app-key refresh. The refresh
 * methods call their callbacks synchronously, and those callbacks write into one Ref.ObjectRef
 * that intercept returns.
 */
package app.appkey;

import android.text.TextUtils;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.core.AppContext;
import app.core.AuthConfig;
import logging.Logger;
import app.core.MmkvProvider;
import app.core.RequestUtils;

public final class AuthInterceptor implements Interceptor {
    /**
     * Serializes the resend-and-refresh sequence in intercept across concurrent calls on this
     * instance; the refresh callbacks run on the same thread inside the block.
     */
    public final Object lock = new Object();

    // Entry points used by the retry callbacks.
    public static int readResponseCode(AuthInterceptor interceptor, Response response) {
        // Delegates directly, so decrypt or parse failures propagate unchecked just as they do
        // from parseResponseCode.
        return interceptor.parseResponseCode(response);
    }

    public static void refreshAppKeyWithCallbacks(AuthInterceptor interceptor, Interceptor.Chain chain, Function0<Unit> onSuccess, Function1<Throwable, Unit> onFailure, Function2<Response, Integer, Unit> onRc) {
        interceptor.refreshAppKey(chain, onSuccess, onFailure, onRc);
    }

    public static void refreshAccessTokenWithCallbacks(AuthInterceptor interceptor, Interceptor.Chain chain, Function0<Unit> onSuccess, Function1<Throwable, Unit> onFailure, Function2<Response, Integer, Unit> onRc) {
        interceptor.refreshAccessToken(chain, onSuccess, onFailure, onRc);
    }

    public static void pauseFromRetry(AuthInterceptor interceptor) {
        interceptor.pauseReporting();
    }

    public static void resumeFromRetry(AuthInterceptor interceptor) {
        interceptor.resumeReporting();
    }

    /**
     * Sends the request once, branches on the rc of that answer and returns result.element. It
     * returns early for a chain failure on the first send, a success on the locked resend, or a
     * throw inside the locked block.
     */
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        // Shared cell handed to every retry callback; the last writer decides what intercept
        // returns.
        final Ref.ObjectRef<Response> result = new Ref.ObjectRef<>();
        try {
            result.element = chain.proceed(originalRequest);
        } catch (Throwable throwable) {
            // A failed first send is turned into an error response instead of an IOException
            // reaching the caller.
            return RequestUtils.buildErrorResponse(throwable, originalRequest, "don't know", "responseInterceptor1");
        }
        Logger.verbose("original request -> response: " + RequestUtils.decryptResponseBody(result.element));
        // Runs outside any try, so a body that cannot be decrypted or parsed as JSON throws out of
        // intercept unchecked.
        final int oldRc = parseResponseCode(result.element);
        switch (oldRc) {
            case 1:
                // Tokens and keys are captured only on rc 1 and only for these exact encoded
                // paths; other successful paths pass through untouched.
                final String path = originalRequest.url().encodedPath();
                switch (path) {
                    case "/api/user/identify/signin":
                    case "/api/user/identify/register/oneClick":
                    case "/api/user/identify/register/verifyCode":
                    case "/api/user/identify/register/verifyCode/phone":
                    case "/api/user/identify/login/phoneVerifyCode":
                    case "/api/user/identify/login/email/verificationCode":
                    case "/api/user/thirdPartyIdentify/google":
                    case "/api/user/thirdPartyIdentify/facebook":
                    case "/api/user/thirdPartyIdentify/twitter":
                    case "/api/user/thirdPartyIdentify/reddit":
                    case "/api/user/thirdPartyIdentify/wechat":
                        // peekBody copies the body without consuming it, so the same response can
                        // still be returned to the caller.
                        final String json = RequestUtils.decryptString(result.element.peekBody(Long.MAX_VALUE).string(), null, 1, null);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                JSONObject token = data.optJSONObject("token");
                                if (token != null) {
                                    String accessToken = token.optString("accessToken");
                                    // Each field is stored only when present: empty strings and
                                    // expire times of 0 or less, which optString and optLong give
                                    // for missing keys, leave the previously stored value in
                                    // place.
                                    if (!TextUtils.isEmpty(accessToken)) {
                                        MmkvProvider.INSTANCE.getStorage().putString("access_token", accessToken);
                                    }
                                    long accessTokenExpireTime = token.optLong("accessTokenExpireTime");
                                    if (accessTokenExpireTime > 0) {
                                        MmkvProvider.INSTANCE.getStorage().putLong("access_token_expire_time", accessTokenExpireTime);
                                    }
                                    String refreshToken = token.optString("refreshToken");
                                    if (!TextUtils.isEmpty(refreshToken)) {
                                        MmkvProvider.INSTANCE.getStorage().putString("refresh_token", refreshToken);
                                    }
                                    long refreshTokenExpireTime = token.optLong("refreshTokenExpireTime");
                                    if (refreshTokenExpireTime > 0) {
                                        MmkvProvider.INSTANCE.getStorage().putLong("refresh_token_expire_time", refreshTokenExpireTime);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            Logger.error("parse SignIn data ERROR", throwable);
                        }
                        break;
                    case "/api/gateway/appKey":
                        // Parsed like the sign-in responses, but getString throws on a missing
                        // key; the catch logs it, and keys written before the missing one stay
                        // stored.
                        final String json1 = RequestUtils.decryptString(result.element.peekBody(Long.MAX_VALUE).string(), null, 1, null);
                        try {
                            JSONObject jsonObject1 = new JSONObject(json1);
                            JSONObject data1 = jsonObject1.optJSONObject("data");
                            if (data1 != null) {
                                MmkvProvider.INSTANCE.getStorage().putString("app_key", data1.getString("appKey"));
                                MmkvProvider.INSTANCE.getStorage().putString("app_secret", data1.getString("appSecret"));
                                MmkvProvider.INSTANCE.getStorage().putString("public_key", data1.getString("publicKey"));
                            }
                        } catch (Throwable throwable) {
                            Logger.error("parse AppKey data ERROR", throwable);
                        }
                        break;
                }
                break;
            // These two codes only switch reporting on or off; the first response is returned
            // unchanged.
            case -81006:
                resumeReporting();
                break;
            case -8888:
                pauseReporting();
                break;
            // Both codes share one path: the request is resent under the lock, and only the rc of
            // that resend decides which refresh runs. Example: first rc -9997 and resend rc -9999
            // start an access-token refresh, and if that refresh returns some other rc, the
            // handler below falls back to an app-key refresh.
            case -9999:
            case -9997:
                // Read before taking the lock; this same value is passed to every retry callback
                // created below.
                final String oldAppSecret = MmkvProvider.INSTANCE.getStorage().getString("app_secret", null);
                synchronized (lock) {
                    Logger.debug("old app secret is " + (TextUtils.isEmpty(oldAppSecret) ? "empty" : "set"));
                    final Request theNewRequest = RequestUtils.fixOldRequest(originalRequest, oldAppSecret);
                    try {
                        Logger.debug("now in locked space, process original request again.");
                        Response proceedRequest = chain.proceed(theNewRequest);
                        Logger.debug("now in locked space, process original request again -> result " + RequestUtils.decryptResponseBody(proceedRequest));
                        final int proceedRc = parseResponseCode(proceedRequest);
                        switch (proceedRc) {
                            // A successful resend is returned directly and is never stored in
                            // result.
                            case 1:
                                Logger.debug("process original request succeed.");
                                return proceedRequest;
                            // TokenRetryAction resends on refresh success and TokenRetryFailure
                            // records a send failure; the inline handler covers every other rc.
                            case -9999:
                                refreshAccessToken(chain, new TokenRetryAction(originalRequest, oldAppSecret, result, chain),
                                        new TokenRetryFailure(result, theNewRequest), (response, code) -> {
                                            switch (code) {
                                                case -8888:
                                                    pauseFromRetry(AuthInterceptor.this);
                                                    result.element = response;
                                                    break;
                                                case -81006:
                                                    resumeFromRetry(AuthInterceptor.this);
                                                    result.element = response;
                                                    break;
                                                // For any other rc, an app-key refresh is tried only
                                                // when the first response carried -9997; with a
                                                // first rc of -9999 nothing changes and the first
                                                // response is returned.
                                                default:
                                                    // the stored response is still the first answer of the original request here
                                                    if (readResponseCode(AuthInterceptor.this, result.element) == -9997) {
                                                        // Its success callback resends the original request;
                                                        // its rc handler mirrors the two cases above and
                                                        // ignores other codes.
                                                        refreshAppKeyWithCallbacks(AuthInterceptor.this, chain, new AppKeyRetryOriginal(originalRequest, oldAppSecret, result, chain),
                                                                new AppKeyRetryFailure(result, theNewRequest), new AppKeyRetryResult(AuthInterceptor.this, result));
                                                    }
                                                    break;
                                            }
                                            return Unit.INSTANCE;
                                        });
                                break;
                            // AccessTokenRetryAction resends after a successful app-key refresh
                            // and may start an access-token refresh itself; here rc values other
                            // than -8888 and -81006 get no fallback.
                            case -9997:
                                refreshAppKey(chain, new AccessTokenRetryAction(originalRequest, oldAppSecret, result, chain, AuthInterceptor.this, theNewRequest),
                                        new AppKeyRetryFailure(result, theNewRequest), (response, code) -> {
                                            switch (code) {
                                                case -8888:
                                                    pauseFromRetry(AuthInterceptor.this);
                                                    result.element = response;
                                                    break;
                                                case -81006:
                                                    resumeFromRetry(AuthInterceptor.this);
                                                    result.element = response;
                                                    break;
                                            }
                                            return Unit.INSTANCE;
                                        });
                                break;
                        }
                    } catch (Throwable throwable) {
                        // Catches throws from the resend, the refresh methods and their callbacks
                        // alike, and returns an error response tied to the rebuilt request.
                        return RequestUtils.buildErrorResponse(throwable, theNewRequest, "don't know", "responseInterceptor4");
                    }
                }
                break;
        }
        // Reached for first rc values other than -9999 and -9997, and whenever the locked resend
        // neither succeeded nor threw; result then holds what the callbacks last stored, or the
        // first response if none wrote.
        return result.element;
    }

    /**
     * Decrypts a peeked copy of the body and returns its rc; optInt yields 0 when rc is missing or
     * not a number, and 0 matches none of the handled codes.
     */
    public final int parseResponseCode(Response response) {
        try {
            final String json = RequestUtils.decryptString(response.peekBody(Long.MAX_VALUE).string(), null, 1, null);
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optInt("rc");
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException or JSONException are rethrown unchecked, so
            // the signature needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Posts an app-key request and reports through at most one callback: onFailure when sending
     * throws, onSuccess after storing the new keys on rc 1, or onRc with the response and code for
     * any other rc.
     */
    public final void refreshAppKey(@NotNull Chain chain, @NotNull Function0<Unit> onSuccess, @NotNull Function1<Throwable, Unit> onFailure, @NotNull Function2<Response, Integer, Unit> onRc) {
        try {
            Logger.warn("appKey invalid, try to getAppKey.");
            JSONObject jsonObject = new JSONObject();
            // The body is built by fixBody on an empty object and sent as its JSON text with a
            // null media type.
            RequestUtils.fixBody(jsonObject, "/api/gateway/appKey");
            // Built from the current request's builder, so its headers carry over while the URL
            // and method are replaced.
            final Request latestRequest = chain.request().newBuilder()
                    .url(AppContext.getBaseUrl() + "/api/gateway/appKey")
                    .method("POST", RequestBody.create(jsonObject.toString(), null))
                    .build();
            Response proceedRequest;
            try {
                proceedRequest = chain.proceed(latestRequest);
            } catch (Throwable throwable) {
                // The failure callback takes the place of a throw; nothing else runs afterwards.
                onFailure.invoke(throwable);
                return;
            }
            Logger.debug("refresh appKey result -> " + RequestUtils.decryptResponseBody(proceedRequest));
            final String json = proceedRequest.peekBody(Long.MAX_VALUE).string();
            final JSONObject resObject = new JSONObject(json);
            final int proceedRc = resObject.optInt("rc");
            switch (proceedRc) {
                case 1:
                    Logger.info("getAppKey(after invalid) succeed.");
                    // getJSONObject and getString throw if data or any key is missing; that throw
                    // is rethrown unchecked, keys already written stay stored, and onSuccess is
                    // not called.
                    JSONObject data = resObject.getJSONObject("data");
                    MmkvProvider.INSTANCE.getStorage().putString("app_key", data.getString("appKey"));
                    MmkvProvider.INSTANCE.getStorage().putString("app_secret", data.getString("appSecret"));
                    MmkvProvider.INSTANCE.getStorage().putString("public_key", data.getString("publicKey"));
                    Logger.info("now process original request(after appKey invalid)");
                    // Invoked inside the outer try, so an exception from the callback also leaves
                    // through sneakyThrow.
                    onSuccess.invoke();
                    break;
                default:
                    onRc.invoke(proceedRequest, proceedRc);
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same callback contract as refreshAppKey, for the token endpoint: the stored refresh token is
     * sent in an encrypted body, and on rc 1 the new tokens are stored before onSuccess runs.
     */
    public final void refreshAccessToken(@NotNull Chain chain, @NotNull Function0<Unit> onSuccess, @NotNull Function1<Throwable, Unit> onFailure, @NotNull Function2<Response, Integer, Unit> onRc) {
        try {
            Logger.warn("access token invalid, try to refreshToken");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("refreshToken", AuthConfig.INSTANCE.getRefreshToken());
            RequestUtils.fixBody(jsonObject, "/api/gateway/refreshToken");
            final String encryptedBody = RequestUtils.encryptToString(jsonObject);
            // addCommonHeaders is applied to the current request before the URL and method are
            // swapped.
            final Request theNewRequest = RequestUtils.addCommonHeaders(chain.request()).newBuilder()
                    .url(AppContext.getBaseUrl() + "/api/gateway/refreshToken")
                    .method("POST", RequestBody.create(encryptedBody, null))
                    .build();
            Response response;
            try {
                response = chain.proceed(theNewRequest);
            } catch (Throwable throwable) {
                onFailure.invoke(throwable);
                return;
            }
            // A body that fails to decrypt or parse is rethrown unchecked without any callback
            // being called.
            final String json = RequestUtils.decryptString(response.peekBody(Long.MAX_VALUE).string(), null, 1, null);
            final JSONObject resObject = new JSONObject(json);
            final int rc = resObject.optInt("rc");
            switch (rc) {
                case 1:
                    Logger.info("refreshToken(after access token invalid) succeed.");
                    JSONObject data = resObject.optJSONObject("data");
                    // Unlike the sign-in capture, the tokens sit directly under data; missing or
                    // empty fields keep their stored values, and a missing data object still
                    // counts as success.
                    if (data != null) {
                        String accessToken = data.optString("accessToken");
                        if (!TextUtils.isEmpty(accessToken)) {
                            MmkvProvider.INSTANCE.getStorage().putString("access_token", accessToken);
                        }
                        long accessTokenExpireTime = data.optLong("accessTokenExpireTime");
                        if (accessTokenExpireTime > 0) {
                            MmkvProvider.INSTANCE.getStorage().putLong("access_token_expire_time", accessTokenExpireTime);
                        }
                        String refreshToken = data.optString("refreshToken");
                        if (!TextUtils.isEmpty(refreshToken)) {
                            MmkvProvider.INSTANCE.getStorage().putString("refresh_token", refreshToken);
                        }
                        long refreshTokenExpireTime = data.optLong("refreshTokenExpireTime");
                        if (refreshTokenExpireTime > 0) {
                            MmkvProvider.INSTANCE.getStorage().putLong("refresh_token_expire_time", refreshTokenExpireTime);
                        }
                    }
                    Logger.info("now process original request(after access token invalid)");
                    onSuccess.invoke();
                    break;
                default:
                    Logger.warn("refreshToken error " + json);
                    // The raw response and its code go to the caller's handler, which decides
                    // whether to adopt that response.
                    onRc.invoke(response, rc);
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Used for -8888: toggles the logger and pauses the app-wide net listener.
     */
    public final void pauseReporting() {
        Logger.toggle();
        AppContext.getNetListener().pause();
    }

    /**
     * Counterpart used for -81006: toggles the logger and resumes the net listener.
     */
    public final void resumeReporting() {
        Logger.toggle();
        AppContext.getNetListener().resume();
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable leaves as it is; the
     * RuntimeException return type lets callers write throw sneakyThrow(t) and satisfy flow
     * analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
