package app.appkey;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Outermost interceptor of the API client: logs each call's method, URL and body as the app built
 * it, and the status, time and body of the answer after the rest of the chain has decrypted it.
 */
public final class LoggingInterceptor implements Interceptor {

    /** Where the lines go; Android's log by default. */
    public interface Logger {
        void log(String message);
    }

    private static final String TAG = "Net";
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger != null ? logger : message -> Log.d(TAG, message);
    }

    public LoggingInterceptor() {
        this(null);
    }

    /** Kotlin's default-argument form: bit 1 of mask takes the default logger. */
    public LoggingInterceptor(Logger logger, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            logger.log(buffer.readString(StandardCharsets.UTF_8));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000L;
        logger.log("<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        logger.log(response.peekBody(MAX_BODY).string());
        return response;
    }
}
