/*
 * Maps a download URL to a file name inside a cache folder under two schemes: "download_" plus the
 * SHA-256 hex of the URL, and a name from UrlCodec.encode2. Lookups try the SHA-256 name first and
 * fall back to the other one. normalizeCachedFile moves a file found under the second name over to
 * the first, so later lookups hit on the first try. getTempFile gives the sibling name that a
 * download is written to before the final file exists.
 */
package app.config;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.security.MessageDigest;

import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

/**
 * Utility for locating and resolving downloaded files in the local cache.
 */
public final class DownloadCache {
    public static final DownloadCache INSTANCE = new DownloadCache();
    public static final DownloadCache instance = INSTANCE;

    public static boolean hasCachedFile(String url, File cacheDir) {
        Intrinsics.checkNotNullParameter(url, "url");
        return findCachedFile(url, cacheDir) != null;
    }

    /**
     * Returns null when neither name exists; a file present under both names resolves to the
     * SHA-256 one.
     */
    public static File findCachedFile(String url, File cacheDir) {
        Intrinsics.checkNotNullParameter(url, "url");
        File normalized = getDownloadFile(url, cacheDir);
        if (normalized.exists()) {
            return normalized;
        }
        File encoded = getHashedFile(url, cacheDir);
        if (encoded.exists()) {
            return encoded;
        }
        return null;
    }

    public static File normalizeCachedFile(String url, File cacheDir) {
        Intrinsics.checkNotNullParameter(url, "url");
        File cached = findCachedFile(url, cacheDir);
        if (cached != null) {
            File target = getDownloadFile(url, cacheDir);
            // The rename happens only when the target is free and renameTo succeeds; otherwise the
            // file under its old name is returned as it is.
            if (!Intrinsics.areEqual(cached, target) && !target.exists() && cached.renameTo(target)) {
                cached = target;
            }
            return cached;
        }
        // With nothing cached, the SHA-256 path is returned even though no file exists there yet.
        return getDownloadFile(url, cacheDir);
    }

    public static File getDownloadFile(String url, File cacheDir) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new File(cacheDir, "download_" + sha256Hex(url));
    }

    public static File getHashedFile(String url, File cacheDir) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new File(cacheDir, UrlCodec.INSTANCE.encode2(url));
    }

    /**
     * Example: ".../download_ab12" becomes ".../download_ab12.temp" in the same folder.
     */
    public static File getTempFile(File finalFile) {
        Intrinsics.checkNotNullParameter(finalFile, "finalFile");
        return new File(finalFile.getParentFile(), finalFile.getName() + ".temp");
    }

    /**
     * The digest is 32 bytes, joined with no separator, prefix or limit, so the result is always
     * 64 lowercase hex characters.
     */
    public static String sha256Hex(String url) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = url.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", HexFormatter.INSTANCE);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class HexFormatter extends Lambda implements Function1 {
        public static final HexFormatter INSTANCE = new HexFormatter();

        public HexFormatter() {
            super(1);
        }

        /**
         * Masking with 0xff turns the signed byte into 0..255 before formatting: byte -1 gives
         * "ff", and byte 10 gives "a", which is padded to "0a".
         */
        public final CharSequence toHexPair(byte item) {
            String hex = Integer.toString(item & 0xff, CharsKt.checkRadix(16));
            Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
            return StringsKt.padStart(hex, 2, '0');
        }

        @Override
        public Object invoke(Object value) {
            return toHexPair(((Number) value).byteValue());
        }
    }

    /** The file a download of this URL is kept in under cacheDir. */
    public static File getCachedFile(String url, File cacheDir) {
        // Never null: when nothing is cached it falls back to the SHA-256 path, so the file may
        // not exist yet.
        return normalizeCachedFile(url, cacheDir);
    }
}
