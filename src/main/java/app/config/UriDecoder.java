/*
 * Percent-decodes a Uri's string form, or a plain string, as UTF-8 with URLDecoder, so '+' becomes
 * a space and %XX sequences become characters. Any exception, a malformed escape included, is
 * rethrown unchanged.
 */
package app.config;

import android.net.Uri;

import java.net.URLDecoder;
import org.jetbrains.annotations.NotNull;

public final class UriDecoder {
    public static final UriDecoder INSTANCE = new UriDecoder();

    @NotNull
    public static String decodeUri(@NotNull Uri uri) {
        try {
            String decode = URLDecoder.decode(uri.toString(), "UTF-8");
            return decode;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @NotNull
    public static String decodeContent(@NotNull String content) {
        try {
            String decode = URLDecoder.decode(content, "UTF-8");
            return decode;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions pass without
        // a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(th) so the compiler sees the method end.
        throw (T) thrown;
    }
}
