package app.config;

import ex.l_2;

import fx.t_2;
import fx.u_2;

import java.io.File;
import java.security.MessageDigest;

import ox.a_2;
import ox.c_2;
import ox.w_2;

import rw.o_2;

/**
 * Utility for locating and resolving downloaded files in the local cache.
 */
public final class DownloadCache {
    public static final DownloadCache INSTANCE = new DownloadCache();

    public final boolean hasCachedFile(String url, File cacheDir) {
        t_2.g(url, "url");
        return findCachedFile(url, cacheDir) != null;
    }

    /**
     * Looks first for the SHA-256 name and then for the UrlCodec name; returns null when neither
     * file exists.
     */
    public final File findCachedFile(String url, File cacheDir) {
        t_2.g(url, "url");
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

    /**
     * Renames a file found under the encoded name to the SHA-256 name when that name is free. If
     * the rename fails the old file is kept. When nothing is cached it returns the SHA-256 path,
     * which may not exist.
     */
    public final File normalizeCachedFile(String url, File cacheDir) {
        t_2.g(url, "url");
        File cached = findCachedFile(url, cacheDir);
        if (cached != null) {
            File target = getDownloadFile(url, cacheDir);
            if (!t_2.b(cached, target) && !target.exists() && cached.renameTo(target)) {
                cached = target;
            }
            return cached;
        }
        return getDownloadFile(url, cacheDir);
    }

    public final File getDownloadFile(String url, File cacheDir) {
        t_2.g(url, "url");
        // The name is "download_" followed by 64 lowercase hex digits.
        return new File(cacheDir, "download_" + sha256Hex(url));
    }

    public final File getHashedFile(String url, File cacheDir) {
        t_2.g(url, "url");
        return new File(cacheDir, UrlCodec.INSTANCE.encode2(url));
    }

    public final File getTempFile(File finalFile) {
        t_2.g(finalFile, "finalFile");
        return new File(finalFile.getParentFile(), finalFile.getName() + ".temp");
    }

    public final String sha256Hex(String url) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = url.getBytes(c_2.b);
            t_2.f(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            t_2.f(digest, "digest(...)");
            // Joins the digest bytes with no separator, two hex digits per byte.
            return o_2.n0(digest, "", null, null, 0, null, HexFormatter.INSTANCE, 30, null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class HexFormatter extends u_2 implements l_2 {
        public static final HexFormatter INSTANCE = new HexFormatter();

        public HexFormatter() {
            super(1);
        }

        public final CharSequence toHexPair(byte item) {
            String hex = Integer.toString(item & 0xff, a_2.a(16));
            t_2.f(hex, "toString(...)");
            // Pads to two digits, so the byte 0x0A becomes "0a".
            return w_2.g0(hex, 2, '0');
        }

        @Override
        public Object invoke(Object value) {
            return toHexPair(((Number) value).byteValue());
        }
    }
}
