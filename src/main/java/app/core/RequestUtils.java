/*
 * Packs and unpacks the signed, AES-encrypted JSON bodies used with the API. On the way out,
 * fixOldRequest sets headers and keeps only the "data" object of the old body. fixBody then adds
 * common fields and an HMAC signature over the sorted, flattened fields, and encryptToString wraps
 * the result as {"content": ...}. On the way back, decryptResponseBody and decryptString undo that
 * wrapping and fall back to the raw text. Secrets come from AuthConfig.
 */
package app.core;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import androidx.core.os.LocaleListCompat;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import kotlin.Pair;
import logging.Logger;

public abstract class RequestUtils {
    /**
     * Builds a fake response with status 200 whose JSON body carries rc -100001, so callers meet
     * the error through the same body parsing as server replies. An UnknownHostException's message
     * becomes "error".
     */
    public static final Response buildErrorResponse(Throwable e, Request request, String requestId, String where) {
        try {
            JSONObject j = new JSONObject();
            String msg = e instanceof UnknownHostException ? "error" : e.getMessage();
            j.put("msg", msg);
            j.put("rc", -100001);
            j.put("requestId", requestId);
            j.put("where", where);
            Response.Builder builder = (new Response.Builder()).code(200).request(request).message("Error from Me").protocol(Protocol.HTTP_1_0);
            ResponseBody.Companion companion = ResponseBody.Companion;
            String json = j.toString();
            Intrinsics.checkNotNullExpressionValue(json, "j.toString()");
            MediaType mediaType = MediaType.get("application/json;charset=UTF-8");
            Response response = builder.body(companion.create(json, mediaType)).build();
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Default-argument overload: bit 3 of mask drops "where"
    public static Response buildErrorResponse(Throwable e, Request request, String requestId, String where, int mask, Object marker) {
        if ((mask & 8) != 0) {
           where = null;
        }

        return buildErrorResponse(e, request, requestId, where);
    }

    /**
     * Returns the plaintext when text is JSON whose "content" field decrypts. Otherwise it returns
     * text unchanged: for a null secret, non-JSON text, an empty "content", a secret shorter than
     * 16 characters, or when both decrypt attempts fail.
     */
    public static final String decryptString(String text, String appSecret) {
        Object param;
        String result;
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (null != appSecret) {
            Logger.debug("String.decrypt: " + text);

            String decrypted;
            try {
                JSONObject respB = new JSONObject(text);
                param = respB.optString("content");
                if (TextUtils.isEmpty((String)param)) {
                    Logger.debug("no \"content\" key, return this");
                    return text;
                }

                // URLDecoder turns %2B back into '+' and also turns any raw '+' into a space,
                // which matches the URLEncoder step in encryptToString.
                String content = URLDecoder.decode((String)param, "UTF-8");
                Logger.debug("String.decrypt: after urldecode " + content);
                // The IV is the first 16 characters of the secret. The fallback runs only after
                // this attempt fails, and its mask 8 call has no fallback of its own, so there is
                // at most one retry.
                decrypted = CryptoUtils.instance.decryptAES(appSecret, appSecret.substring(0, 16), content, (Function0)(new Function0() {
                    // Retries with the currently stored app secret
                    public final String invoke() {
                        String secret = AuthConfig.instance.getAppSecret();
                        // With no stored secret the retry yields null, and decryptString then
                        // returns the original text.
                        if (secret != null) {
                            String iv = secret.substring(0, 16);
                            return CryptoUtils.decryptAES(CryptoUtils.instance, secret, iv, content, null, 8, null);
                        }

                        return null;
                    }
                }));
                Logger.debug("String.decrypt: after decrypted " + decrypted);
            } catch (Throwable e) {
                Logger.error("when String.decrypt", e);
                return text;
            }

            if (null != decrypted) {
                result = decrypted;
                return result;
            }
        }

        result = text;
        return result;
    }

    // Default-argument overload: bit 0 of mask uses the stored app secret
    public static String decryptString(String text, String appSecret, int mask, Object marker) {
        if ((mask & 1) != 0) {
           appSecret = AuthConfig.instance.getAppSecret();
        }

        return decryptString(text, appSecret);
    }

    /**
     * peekBody copies the body without consuming it, so the response can still be read later. Mask
     * 1 makes decryptString use the stored app secret.
     */
    public static final String decryptResponseBody(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            return decryptString(response.peekBody(Long.MAX_VALUE).string(), (String)null, 1, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Without a stored secret the JSON goes out as plain text. With one, the JSON is AES-encrypted
     * with the secret as key and its first 16 characters as IV, URL-encoded, and wrapped as
     * {"content": "..."}.
     */
    public static final String encryptToString(JSONObject obj) throws UnsupportedEncodingException, JSONException {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        String appSecret = AuthConfig.instance.getAppSecret();
        if (null != appSecret) {
            CryptoUtils crypto = CryptoUtils.instance;
            String iv = appSecret.substring(0, 16);
            Intrinsics.checkNotNullExpressionValue(iv, "this as java.lang.String…ing(startIndex, endIndex)");
            String json = obj.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString()");
            String encrypted = crypto.encryptAES(appSecret, iv, json);
            Logger.debug("encryptToString: after encrypt " + encrypted);
            encrypted = URLEncoder.encode(encrypted, "UTF-8");
            Logger.debug("encryptToString: after encrypt/encoder " + encrypted);
            String content = encrypted;
            JSONObject j = new JSONObject();
            j.put("content", content);
            String result = j.toString();
            Intrinsics.checkNotNullExpressionValue(result, "j.toString()");
            return result;
        } else {
            String result = obj.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString()");
            return result;
        }
    }

    /**
     * Adds the common fields to body in place, then signs it when an app secret is stored. The
     * signature covers every field present at that point, nested fields included, but not "sign"
     * itself.
     */
    public static final void fixBody(JSONObject body, String shortUrl) throws PackageManager.NameNotFoundException,
            UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNullParameter(body, "<this>");
        Intrinsics.checkNotNullParameter(shortUrl, "shortUrl");
        Logger.debug("fixBody: before fixBody, current body is " + body);
        Logger.debug("fixBody: now add common bodies");
        body.put("requestId", UUID.randomUUID().toString());
        body.put("platform", "ANDROID");
        body.put("deviceId", AppContext.instance.getDeviceId());
        body.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String instrumentCode = MmkvProvider.instance.getStorage().getString("smart_device_type", (String)null);
        if (instrumentCode != null) {
            body.put("instrumentCode", instrumentCode);
        }

        body.put("version", AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 1).versionName);
        LocaleListCompat localeList = AppCompatDelegate.getApplicationLocales();
        // Uses the first app-level locale set through AppCompatDelegate, or the system default
        // when none is set.
        String lang = localeList.size() == 0 ? Locale.getDefault().toLanguageTag() : localeList.get(0).toLanguageTag();
        body.put("lang", lang);
        body.put("timezone", TimeZone.getDefault().getID());
        String accessToken = AuthConfig.instance.getAccessToken();
        if (null != accessToken) {
            body.put("accessToken", accessToken);
        }

        // Every backslash is removed before signing, so the signature covers the stripped text,
        // not the exact values.
        String sorted = kotlin.text.StringsKt.replace(sortedParams(body), "\\", "", false);
        Logger.debug("fixBody: after sort, string is " + sorted);
        String appSecret = AuthConfig.instance.getAppSecret();
        if (appSecret != null) {
            Logger.debug("fixBody: now calculate sign");
            Logger.debug("fixBody: short url is " + shortUrl);
            // Example: shortUrl "/v1/user?x=1" and sorted "a=1&b=2" give
            // "uri=/v1/user?x=1&a=1&b=2&appSecret=<secret>", which is then HMAC-keyed with that
            // same secret.
            String signSource = "uri=" + shortUrl + "&" + sorted + "&appSecret=" + appSecret;
            Intrinsics.checkNotNullExpressionValue(signSource, "StringBuilder().append(\"…end(appSecret).toString()");
            Logger.debug("fixBody: final string is uri=" + shortUrl + "&" + sorted + "&appSecret=***");
            String sign = CryptoUtils.instance.hmacSha256(appSecret, signSource);
            Logger.debug("fixBody: encrypt final string is " + sign);
            if (TextUtils.isEmpty((CharSequence)sign)) {
                throw new ApiException((String)null, 1, (DefaultConstructorMarker)null);
            } else {
                Logger.debug("fixBody: base64 encrypt final string is " + sign);
                // URL-encoding keeps the Base64 '+', '/' and '=' characters intact in the body.
                sign = URLEncoder.encode(sign, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(sign, "encode(sign, \"UTF-8\")");
                Logger.debug("fixBody: urlencoder base64 encrypt final string is " + sign);
                body.put("sign", sign);
            }
        }
    }

    /**
     * Rewrites a request into the signed, encrypted POST form. The old body is decrypted with
     * appSecret and only its "data" object is kept; the other fields are dropped. A "data" value
     * that is not a JSON object, or a body that is not JSON after decryption, makes it throw.
     */
    public static final Request fixOldRequest(Request oldReq, String appSecret) {
        try {
            Intrinsics.checkNotNullParameter(oldReq, "oldReq");
            Request req = addCommonHeaders(oldReq);
            JSONObject j = new JSONObject();
            RequestBody body = req.body();
            if (body != null) {
                Buffer buf = new Buffer();
                body.writeTo(buf);
                MediaType contentType = body.contentType();
                Charset charset = null != contentType ? contentType.charset(StandardCharsets.UTF_8) : null;
                if (null == charset) {
                    charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                }

                // A body with control characters near its start is skipped, so the new body
                // carries only the common fields.
                if (RequestUtils.isPlainText(buf)) {
                    String string = buf.readString(charset);
                    Logger.info("fixOldRequest: original body -> " + string);
                    Logger.info("fixOldRequest: original appSecret -> " + (appSecret != null ? "***" : null));

                    String decrypted;
                    decrypted = decryptString(string, appSecret);
                    Logger.info("fixOldRequest: original body(decrypted) -> " + decrypted);
                    if (!TextUtils.isEmpty((CharSequence)decrypted)) {
                        JSONObject jo = new JSONObject(decrypted);
                        if (jo.has("data")) {
                            j.put("data", jo.getJSONObject("data"));
                        }
                    }
                }
            }

            // getFile returns the path plus any query string, and that is what the signature's uri
            // part covers.
            String file = req.url().url().getFile();
            Intrinsics.checkNotNullExpressionValue(file, "req.url.toUrl().file");
            fixBody(j, file);
            Logger.info("fixOldRequest: new body before encrypt -> " + j);
            String encrypted = encryptToString(j);
            // The null media type adds no Content-Type, because addCommonHeaders has already set
            // the JSON one.
            body = RequestBody.create(encrypted, (MediaType)null);
            return req.newBuilder().post(body).build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * header replaces any existing value with the same name, so a caller's Content-Type is
     * overwritten. appKey is added only when one is stored.
     */
    public static final Request addCommonHeaders(Request request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Request.Builder req = request.newBuilder();
        req.header("Content-Type", "application/json;charset=UTF-8");
        String appKey = AuthConfig.instance.getAppKey();
        if (null != appKey) {
            req.header("appKey", appKey);
        }

        return req.build();
    }

    /**
     * Indents JSON objects by four spaces. Input that does not parse as an object, arrays
     * included, is returned as given.
     */
    public static final String prettyJson(String json) {
        String result;
        Intrinsics.checkNotNullParameter(json, "<this>");

        try {
            JSONObject j = new JSONObject(json);
            result = j.toString(4);
            Intrinsics.checkNotNullExpressionValue(result, "j.toString(4)");
        } catch (Throwable e) {
            result = json;
        }

        return result;
    }

    /**
     * Examines a copy of at most the first 64 bytes, so the caller's buffer stays unread, and
     * decodes up to 16 code points. A non-whitespace control character, or a multi-byte character
     * cut off at the end, gives false; an empty buffer gives true.
     */
    public static final boolean isPlainText(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");

        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, kotlin.ranges.RangesKt.coerceAtMost(buffer.size(), 64L));

            for(int i = 0; i < 16; ++i) {
                if (prefix.exhausted()) {
                    break;
                }

                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static final String sortedParams(JSONObject obj) throws JSONException {
        List params = new ArrayList();
        RequestUtils.flattenJson(params, obj);
        if (params.size() > 1) {
            // Keys sort in String order, so uppercase sorts before lowercase. The sort is stable,
            // so equal keys from nested objects keep their flattened order.
            kotlin.collections.CollectionsKt.sortWith(params, new Comparator() {
                @Override
                public final int compare(Object a, Object b) {
                    return kotlin.comparisons.ComparisonsKt.compareValues((String)((Pair) a).getFirst(), (String)((Pair) b).getFirst());
                }
            });
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;

        for (Object item : params){
            Pair p = (Pair) item;
            if(index > 0){
                builder.append("&");
            }

            builder.append((String)p.getFirst());
            builder.append("=");
            // Values are written with toString: JSONObject.NULL appears as "null" and arrays
            // appear as JSON text.
            builder.append(p.getSecond());
            index++;
        }

        String paramsSb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(paramsSb, "builder.toString()");
        return paramsSb;
    }

    /**
     * Adds (key, value) pairs to params. A nested JSONObject contributes its own fields instead of
     * its key; for example, {"b":"2","a":{"c":"3"}} yields b=2 and c=3, so sortedParams gives
     * "b=2&c=3".
     */
    public static final void flattenJson(List params, JSONObject child) throws JSONException {
        Iterator it = child.keys();
        Intrinsics.checkNotNullExpressionValue(it, "child.keys()");

        while(it.hasNext()) {
            String key = (String)it.next();
            Object value = child.get(key);
            if (value instanceof String) {
                params.add(new Pair(key, value));
            } else if (value instanceof JSONObject) {
                RequestUtils.flattenJson(params, (JSONObject)value);
            } else {
                params.add(new Pair(key, value));
            }
        }

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged and the caller's
        // outer throw never runs.
        throw (T) thrown;
    }
}
