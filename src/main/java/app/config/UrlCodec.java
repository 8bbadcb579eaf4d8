/*
 * URL-encodes and decodes strings, treating null or empty input as the empty string and turning
 * decode failures into an empty result.
 */
package app.config;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class UrlCodec {

    @NotNull
    public static final UrlCodec INSTANCE = new UrlCodec();

    @NotNull
    public static String decode(@Nullable String value, @Nullable String enc) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String decoded = "";
        try {
            decoded = URLDecoder.decode(value, enc);
        } catch (Exception e) {
            // undecodable input yields an empty string
        }
        return decoded;
    }

    @NotNull
    public static String encode2(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // The one-argument URLEncoder.encode uses the platform default encoding and writes spaces
        // as '+'; a literal '+' becomes %2B, so each '+' left in the output was a space.
        String encode = URLEncoder.encode(value);
        // Example: "a b+c" encodes to "a+b%2Bc", and the replace then gives "a%20b%2Bc".
        return StringsKt.replace(encode, "+", "%20", false);
    }

    /** The file name a download of this URL is stored under: the URL, encoded. */
    @NotNull
    public static String toFileName(@Nullable String url) {
        return encode2(url);
    }
}
