/*
 * Helpers for files in the app's cache storage and for plain path strings. copyUriToCache reads a
 * content Uri's display name and builds a target from it in the folder chosen by
 * getCacheDirectory. It then checks with isInsideDirectory that the target sits directly there,
 * and copies the stream into it. getPresetDirectory and getDownloadDir both build on
 * getCacheDirectory, while the byte read/write methods and the three name parsers work on any path
 * and keep no state.
 */
package app.config;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.Logger;
/**
 * Helpers for filesystem operations.
 */
public final class FileUtils2 {
    public static final int $stable;
    public static final FileUtils2 INSTANCE = new FileUtils2();
    public static final FileUtils2 instance = INSTANCE;
    /**
     * Matches control characters 0x00–0x1F and the characters \ / : * ? " < > |; any one of them
     * makes isValidFileName reject a name.
     */
    public static final Regex illegalCharPattern = new Regex("[\\x00-\\x1F\\\\/:*?\"<>|]");

    static {
        $stable = 8;
    }

    public static Regex getIllegalCharPattern() {
        return illegalCharPattern;
    }

    public static boolean isValidFileName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Examples: "song.mid" passes, while "a/b", "x:y", "   ", "." and ".." fail.
        return (StringsKt.isBlank(name) || illegalCharPattern.containsMatchIn(name) || Intrinsics.areEqual(name, ".") || Intrinsics.areEqual(name, "..")) ? false : true;
    }

    /**
     * Returns the absolute path of the copy, or "" in three cases: the stream cannot be opened,
     * the name fails the folder check, or copying throws. Every failure is swallowed or logged by
     * the outer catch and is never thrown to the caller.
     */
    public static String copyUriToCache(Context context, Uri contentUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentUri, "contentURI");
        String path = "";
        try {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(contentUri) : null;
            if (inputStream != null) {
                ContentResolver contentResolver2 = context.getContentResolver();
                // The same Uri is queried again for its display name; a null cursor leaves the
                // name empty.
                Cursor cursor = contentResolver2 != null ? contentResolver2.query(contentUri, null, null, null, null) : null;
                if (cursor != null) {
                    cursor.moveToFirst();
                }
                int columnIndex = cursor != null ? cursor.getColumnIndex("_display_name") : -1;
                String displayName = "";
                if (cursor != null) {
                    if (!cursor.isNull(columnIndex)) {
                        String value = cursor.getString(columnIndex);
                        if (value != null) {
                            displayName = value;
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                File cacheDirectory = getCacheDirectory(context);
                // getName() keeps only the last path part, so a display name like "../x.mid"
                // becomes "x.mid". An empty name makes the target the cache folder itself, which
                // fails the check below, and "" is returned.
                File file = new File(cacheDirectory, new File(displayName).getName());
                if (!isInsideDirectory(file, cacheDirectory)) {
                    inputStream.close();
                    return path;
                }
                // An existing file with the same name is truncated and overwritten.
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // read returns -1 at the end of the stream, which ends the loop; each pass
                        // copies up to 1024 bytes.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    // Set only after the whole stream is written and both streams are closed, so a
                    // failed copy still returns "".
                    path = file.getAbsolutePath();
                } catch (Exception unused) {
                    inputStream.close();
                    outputStream.close();
                } catch (Throwable th) {
                    inputStream.close();
                    outputStream.close();
                    throw th;
                }
            }
        } catch (Throwable th2) {
            Logger.f(th2, "devdev...copyFile error");
        }
        return path;
    }

    /**
     * Tries external cache, then external files, then internal cache (the only one when external
     * storage is not mounted), and uses a "cache" subfolder inside it.
     */
    public static File getCacheDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalCacheDir = null;
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir == null) {
                externalCacheDir = context.getExternalFilesDir(null);
            }
            if (externalCacheDir == null) {
                externalCacheDir = context.getCacheDir();
            }
        } else {
            // Without external storage the app's own cache holds the files (a null folder would
            // put them in the process's working directory).
            externalCacheDir = context.getCacheDir();
        }
        // The "cache" subfolder is created on first use. The result is that subfolder, or null
        // only when the chosen base folder is null.
        if (externalCacheDir != null) {
            File file = new File(externalCacheDir, "cache");
            if (!file.exists()) {
                file.mkdirs();
            }
            externalCacheDir = file;
        }
        return externalCacheDir;
    }

    public static File getPresetDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: with the external cache at X, presets go in X/cache/preset, which is created
        // when missing.
        File file = new File(getCacheDirectory(context), "preset");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static byte[] readFileBytes(File file) {
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            // The array is sized from available() and filled by one read call. A missing file or a
            // read error prints the stack trace and returns null, while other throwables are
            // rethrown unchanged through sneakyThrow.
            FileInputStream inputStream = null;
            try {
                try {
                    inputStream = new FileInputStream(file);
                    byte[] bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    inputStream.close();
                    return bytes;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return null;
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static byte[] readPathBytes(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return readFileBytes(new File(path));
    }

    public static boolean writeBytesToFile(String path, byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(bytes, "bytes");
            FileOutputStream outputStream = null;
            try {
                File file = new File(path);
                // Any existing file is deleted first, then the whole array is written in one call.
                // If opening or writing fails, the stack trace is printed and false is returned.
                if (file.exists()) {
                    file.delete();
                }
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes);
            } catch (Exception e) {
                e.printStackTrace();
                if (outputStream != null) {
                    outputStream.close();
                }
                return false;
            } catch (Throwable th) {
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            }
            // This close runs only on the success path; the catch blocks close the stream on the
            // failure paths.
            outputStream.close();
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String getFileExtension(String str) {
        // Returns the text after the last dot, or null for null input, no dot, or a trailing dot:
        // "song.mid" gives "mid", and "song." gives null.
        if (str != null) {
            int dotIndex = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
            if (dotIndex != -1 && dotIndex != str.length() - 1) {
                String extension = str.substring(dotIndex + 1);
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                return extension;
            }
        }
        return null;
    }

    public static String getFileName(String str) {
        if (str != null) {
            int slashIndex = StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false);
            if (slashIndex != -1 && slashIndex != str.length() - 1) {
                String afterSlash = str.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(afterSlash, "substring(...)");
                // When the part after the last slash holds a colon, the text after the last colon
                // in the whole string is returned instead: "docs/primary:song.mid" gives
                // "song.mid".
                if (StringsKt.contains(afterSlash, ":", false)) {
                    String afterColon = str.substring(StringsKt.lastIndexOf(str, ":", StringsKt.getLastIndex(str), false) + 1);
                    Intrinsics.checkNotNullExpressionValue(afterColon, "substring(...)");
                    return afterColon;
                }
                String name = str.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                return name;
            }
            // With no slash, or with a slash at the very end, the input comes back unchanged, so
            // "dir/" stays "dir/".
            return str;
        }
        return null;
    }

    public static String getFileNameWithoutExtension(String str) {
        if (str != null) {
            int slashIndex = StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false);
            int dotIndex = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
            // No usable slash: the string is cut at the last dot if there is one, so "song.mid"
            // gives "song".
            if (slashIndex == -1 || slashIndex == str.length() - 1) {
                if (dotIndex < 0) {
                    return str;
                }
                String withoutExtension = str.substring(0, dotIndex);
                Intrinsics.checkNotNullExpressionValue(withoutExtension, "substring(...)");
                return withoutExtension;
            }
            // A dot before the last slash is not treated as an extension, so "a.b/song" gives
            // "song"; otherwise the cut is between slash and dot, so "dir/song.mid" gives "song".
            if (dotIndex < 0 || dotIndex < slashIndex) {
                String name = str.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                return name;
            }
            String baseName = str.substring(slashIndex + 1, dotIndex);
            Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
            return baseName;
        }
        return null;
    }

    // Checks that the file lies directly inside the given directory.
    private static boolean isInsideDirectory(File file, File directory) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links before the comparison, so only the
        // exact parent folder passes, not a deeper subfolder. A null directory is compared against
        // the working directory.
        File base = (directory != null ? directory : new File("")).getCanonicalFile();
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(base);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Where downloads go: the app's cache directory. */
    public static File getDownloadDir(Context context) {
        // Same result as getCacheDirectory, including the created "cache" subfolder.
        return getCacheDirectory(context);
    }
}
