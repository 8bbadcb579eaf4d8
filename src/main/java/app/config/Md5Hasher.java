package app.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a file's bytes, as lower-case hex (the checksum sent with device files). */
public final class Md5Hasher {
    public static final Md5Hasher INSTANCE = new Md5Hasher();

    private Md5Hasher() {
    }

    /**
     * Hashes the first maxBytes bytes of the file, or all of it when maxBytes is 0 or less; gives
     * "" when the file can't be read.
     */
    public static String getMD5(File file, long maxBytes) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            long left = maxBytes > 0 ? maxBytes : Long.MAX_VALUE;
            int read;
            while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                digest.update(buffer, 0, read);
                left -= read;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Kotlin's default-argument form: bit 2 of mask hashes the whole file. */
    public static String getMD5$default(Md5Hasher hasher, File file, long maxBytes, int mask, Object marker) {
        return getMD5(file, (mask & 2) != 0 ? 0L : maxBytes);
    }

    public static String getFileMd5(File file) {
        return getMD5(file, 0L);
    }

    public static String computeMd5(File file) {
        return getMD5(file, 0L);
    }
}
