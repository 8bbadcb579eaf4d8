/*
 * Turns a throwable into a synthetic OkHttp Response, so the error reaches callers as a JSON body
 * instead of an exception. The body holds msg, rc, requestId and where.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ErrorResponseBuilder {
    public static final Response buildErrorResponse(Throwable e, Request request, String requestId, String where) {
        try {
            Intrinsics.checkNotNullParameter(e, "e");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(requestId, "requestId");
            JSONObject error = new JSONObject();
            // An UnknownHostException becomes the fixed text "error". Any other throwable supplies
            // its own getMessage().
            error.put("msg", e instanceof UnknownHostException ? "error" : e.getMessage());
            error.put("rc", -100001);
            error.put("requestId", requestId);
            error.put("where", where);
            // Code 200 makes isSuccessful() true on this reply, so the failure travels in the JSON
            // body rather than in the status.
            Response.Builder builder = new Response.Builder().code(200).request(request).message("Error from Me").protocol(Protocol.HTTP_1_0);
            ResponseBody.Companion companion = ResponseBody.Companion;
            String body = error.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            return builder.body(companion.create(body, MediaType.get("application/json;charset=UTF-8"))).build();
        } catch (Throwable thrown) {
            // Anything thrown above, such as the NullPointerException from the parameter checks,
            // propagates as itself and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
