/*
 * Rewrites every outgoing request body into one JSON envelope before it is sent. The original body
 * is buffered and read as text when RequestUtils judges it plain text. It is then parsed as a JSON
 * object and passed through flattenNameValuePairs, which merges "nameValuePairs" wrappers into
 * their parents. Paging keys are split into a "page" object, and the remaining keys go under
 * "data". The envelope then goes through RequestUtils.fixBody and is encrypted for every path
 * except the app-key path; a failure while proceeding becomes an error response instead of an
 * exception.
 */
package app.appkey

import android.text.TextUtils
import logging.Logger
import app.core.RequestUtils
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class RequestBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.debug("start intercept body")
        val request = chain.request()

        // Stays empty when there is no body, when the body is not plain text or when its text is
        // empty, so such requests still send this empty object through fixBody and the encryption
        // step.
        val finalData = JSONObject()
        request.body?.run {
            val buffer = Buffer()
            writeTo(buffer)
            // Falls back to UTF-8 when the content type is missing or names no charset.
            val charset = contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            if (RequestUtils.isPlainText(buffer)) {
                val bodyString = buffer.readString(charset)
                Logger.debug("body -> $bodyString")
                if (!TextUtils.isEmpty(bodyString)) {
                    // Text that is not a JSON object makes the constructor throw JSONException,
                    // which leaves intercept before the try below.
                    val body = flattenNameValuePairs(JSONObject(bodyString))
                    Logger.info("body(removed nameValuePairs) -> $body")

                    val page = JSONObject()
                    val iterator = body.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // Example: {"id":5,"currentPage":1,"pageSize":20} yields page
                        // {"currentPage":1,"pageSize":20} and, after the removals, data {"id":5}.
                        if (key == "currentPage" || key == "pageSize" || key == "hasNextPage" || key == "hasPreviousPage" || key == "startCursor" || key == "endCursor") {
                            page.put(key, body.opt(key))
                        }
                    }
                    // Removal waits until the key loop has ended, because deleting from body while
                    // its keys iterator runs would disturb that iteration.
                    if (page.length() != 0) {
                        body.remove("currentPage")
                        body.remove("pageSize")
                        body.remove("hasNextPage")
                        body.remove("hasPreviousPage")
                        body.remove("startCursor")
                        body.remove("endCursor")
                    }

                    finalData.put("data", body)
                    // "page" is put even when it is empty, so the envelope always has both keys.
                    finalData.put("page", page)
                }
                Logger.info("body -> $finalData")
            }
        }

        // URL.getFile returns the path plus any query string, so the app-key check below only
        // matches a URL without a query.
        val encode = request.url.toUrl().file
        RequestUtils.fixBody(finalData, encode)
        val bodyString = if (isNotAppKeyPath(encode)) {
            RequestUtils.encryptToString(finalData)
        } else {
            finalData.toString()
        }

        // post() makes the rewritten request a POST whatever its original method, and
        // toRequestBody without arguments encodes UTF-8 and sets no media type.
        val newRequest = request.newBuilder()
            .post(bodyString.toRequestBody())
            .build()

        try {
            return chain.proceed(newRequest)
        } catch (throwable: Throwable) {
            return RequestUtils.buildErrorResponse(throwable, newRequest, "don't know", "parameterInterceptor")
        }
    }

    /**
     * Exact string comparison: a trailing slash or a query makes the path count as not the app-key
     * path, so its body gets encrypted.
     */
    fun isNotAppKeyPath(path: String) = path != "/api/gateway/appKey"

    /**
     * Edits jsonObject in place and returns it. Keys are copied to a list first, because the loop
     * removes and adds keys while walking them. Example: {"a":{"nameValuePairs":{"b":1}}} becomes
     * {"a":{"b":1}}.
     */
    fun flattenNameValuePairs(jsonObject: JSONObject): JSONObject {
        val iter = jsonObject.keys().asSequence().toList().iterator()
        while (iter.hasNext()) {
            val key = iter.next()
            val value = jsonObject[key]
            when {
                key == "nameValuePairs" -> {
                    // A value under "nameValuePairs" that is not an object throws
                    // ClassCastException here.
                    value as JSONObject
                    // The wrapped object is flattened before its entries are copied, so the copied
                    // entries are already flat and this loop does not need to visit them; a copied
                    // key replaces a parent key of the same name.
                    flattenNameValuePairs(value)
                    jsonObject.remove("nameValuePairs")
                    val iter = value.keys()
                    while (iter.hasNext()) {
                        val entryKey = iter.next()
                        jsonObject.put(entryKey, value[entryKey])
                    }
                    continue
                }
                value is JSONObject -> {
                    flattenNameValuePairs(value)
                }
                // Only object elements are descended into; arrays nested directly inside arrays
                // are left as they are.
                value is JSONArray -> {
                    val size = value.length()
                    for (i in 0 until size) {
                        val itemValue = value[i]
                        if (itemValue is JSONObject) {
                            flattenNameValuePairs(itemValue)
                        }
                    }
                }
            }
        }
        return jsonObject
    }
}
