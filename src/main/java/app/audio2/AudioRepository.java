/*
 * Reads the device's MediaStore audio collection into AudioItem lists and writes to it: renaming
 * or deleting entries by content Uri, copying a content Uri or a local file into a new entry under
 * the Music directory, and opening a share chooser. listAudio queries newest first with an
 * optional path filter. It then drops rows without a usable duration or a matching extension, and
 * returns whatever it had collected when the query or a read fails. Both export methods follow one
 * sequence: insert a pending row, copy bytes into it, clear the pending flag, and delete the row
 * if copying throws. The class keeps no fields, so every caller shares INSTANCE.
 */
package app.audio2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import audio.AudioUtils;

import app.config.FileUtils2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AudioRepository {

    // 默认参数版本：mask 第 3 位置位时使用默认扩展名列表 ".wav"
    public static List<AudioItem> listAudioDefault(AudioRepository instance, Context ctx, String filter,
                                                   List<String> extern, int mask, Object ignored) {
        // For example, mask 5 has bit value 4 set, so only ".wav" files are listed and extern is
        // not used, while mask 3 passes extern through; the last parameter is not read.
        return instance.listAudio(ctx, filter, (mask & 4) != 0 ? CollectionsKt.listOf(".wav") : extern);
    }

    public static final AudioRepository INSTANCE = new AudioRepository();

    /**
     * Returns items ordered by DATE_ADDED descending and never throws from the query or cursor
     * reads, only from the null checks on context and extensionsFilter.
     */
    public final List<AudioItem> listAudio(Context context, String dateFilter, List<String> extensionsFilter) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(extensionsFilter,"extensions");

        final List<AudioItem> out = new ArrayList<>();
        final Uri collection;
        // The chosen collection also serves as the base of every item Uri built below, so items
        // carry a Uri under the same volume that was queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            Intrinsics.checkNotNull(collection);
        } else {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNull(collection);
        }

        final String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DATE_ADDED
        };

        final String selection;
        String[] args;
        // A non-null filter for which StringsKt.isBlank holds disables filtering and returns every
        // audio row.
        // A null filter likewise disables filtering and returns every audio row.
        if (dateFilter == null || StringsKt.isBlank(dateFilter)) {
            selection = null;
            args = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the filter may match anywhere in RELATIVE_PATH, so "rec" matches both
            // "Music/rec/" and "Music/records/"; the pre-Q branch wraps it in slashes against the
            // full DATA path, so "rec" must be a whole directory name.
            selection = MediaStore.Audio.Media.RELATIVE_PATH + " LIKE ?";
            args = new String[]{"%" + dateFilter + "%"};
        } else {
            selection = MediaStore.Audio.Media.DATA + " LIKE ?";
            args = new String[]{"%/" + dateFilter + "/%"};
        }

        final ContentResolver resolver = context.getContentResolver();
        final String sort = MediaStore.Audio.Media.DATE_ADDED + " DESC";

        final Cursor cursor;
        try {
            // Any exception from the query, as well as a null cursor, yields an empty list.
            cursor = resolver.query(collection, projection, selection, args, sort);
            if (cursor == null) {
                // 返回已构造的列表（空列表）
                return out;
            }
        } catch (Throwable t) {
            // 保持零值安全，返回 out
            return out;
        }

        try {
            // A missing required column makes getColumnIndexOrThrow throw, and the outer catch
            // then returns an empty list; ALBUM_ID instead uses getColumnIndex, which gives -1
            // when absent, so only that field degrades.
            final int idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            final int titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            final int displayNameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            final int artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            final int albumCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            final int durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            final int mimeCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE);
            final int dateAddedCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED);
            int albumIdCol;
            try {
                albumIdCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            } catch (Throwable t) {
                albumIdCol = -1;
            }

            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idCol);
                final String title = cursor.getString(titleCol);
                final String displayName = cursor.getString(displayNameCol);
                final String artist = cursor.getString(artistCol);
                final String album = cursor.getString(albumCol);
                final String mime = cursor.getString(mimeCol);

                // albumId stays null when the column is absent or reading it fails, so a row is
                // never dropped for lack of an album id.
                Long albumId = null;
                try {
                    if (albumIdCol >= 0) {
                        albumId = cursor.getLong(albumIdCol);
                    }
                } catch (Throwable t) {
                    albumId = null;
                }

                long dateAddedSec = cursor.getLong(dateAddedCol);
                // MediaStore stores DATE_ADDED in seconds; AudioItem gets milliseconds, e.g. 1200
                // s becomes 1,200,000 ms.
                long dateAdded = dateAddedSec * 1000L;

                // The item Uri is the collection Uri with the row id appended as the last path
                // segment.
                Uri audioUri = ContentUris.withAppendedId(collection, id);

                long durationMs;
                try {
                    durationMs = cursor.getLong(durationCol);
                } catch (Throwable t) {
                    durationMs = 0L;
                }

                // A zero, negative or unreadable duration is replaced by the duration AudioUtils
                // reads from the media itself; if that is not positive either, the row is skipped,
                // so every returned item has a positive duration.
                if (durationMs <= 0L) {
                    long fileDuration = AudioUtils.INSTANCE.getAudioDuration(context, audioUri);
                    if (fileDuration > 0L) {
                        durationMs = fileDuration;
                    } else {
                        continue;
                    }
                }

                boolean typeMatch;
                // The display name is lowercased with Locale.ROOT but compared case-sensitively,
                // so filter entries must be lowercase: "Take1.WAV" matches ".wav" but no name
                // matches ".WAV". A null display name never matches a non-empty filter.
                if (extensionsFilter.isEmpty()) {
                    typeMatch = true;
                } else {
                    typeMatch = false;
                    for (String s : extensionsFilter) {
                        boolean b;
                        if (displayName != null) {
                            String lower = displayName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                            b = StringsKt.endsWith(lower, s, false);
                        } else {
                            b = false;
                        }
                        if (b) {
                            typeMatch = true;
                            break;
                        }
                    }
                }

                if (!typeMatch) continue;


                AudioItem item = new AudioItem(
                        id,
                        title,
                        displayName,
                        artist,
                        album,
                        durationMs,
                        audioUri,
                        mime,
                        albumId,
                        dateAdded
                );

                out.add(item);
            }
        } catch (Throwable t) {
            // 出错时返回已读取到的部分结果
            return out;
        } finally {
            // The finally block closes the cursor on every path, including the early return from
            // the catch; an exception thrown while closing is swallowed so the list is still
            // returned.
            try {
                CloseableKt.closeFinally(cursor, null);
            } catch (Throwable ignored) {
            }
        }

        return out;
    }

    /**
     * Sets only DISPLAY_NAME on the row behind uri and reports true when at least one row changed;
     * exceptions from update are not caught and reach the caller.
     */
    public final boolean renameAudio(Context context, Uri uri, String newName) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(uri,"uri");
        Intrinsics.checkNotNullParameter(newName,"newName");

        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.Audio.Media.DISPLAY_NAME, newName);
        int rows = context.getContentResolver().update(uri, cv, null, null);
        return rows > 0;
    }

    /**
     * Returns true when the resolver reports at least one deleted row; exceptions from delete
     * propagate to the caller.
     */
    public final boolean deleteItem(Context context,Uri uri) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(uri,"uri");

        final int rows = context.getContentResolver().delete(uri, null, null);
        return rows > 0;
    }

    /**
     * Copies the bytes behind sourceUri into a new audio entry and returns the new entry's Uri, or
     * null below Android Q, when insert fails, or when copying throws. A null newName becomes
     * "audio_<current millis>.wav"; an empty one is kept as is. The MIME type is always audio/wav,
     * whatever the source holds.
     */
    public final Uri exportFromUri(Context context,Uri sourceUri, String targetFolder, String newName) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(sourceUri,"sourceUri");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        final ContentResolver cr = context.getContentResolver();
        String name = newName;
        if (name == null) {
            name = "audio_" + System.currentTimeMillis() + ".wav";
        }
        final ContentValues vals = new ContentValues();
        vals.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        vals.put(MediaStore.Audio.Media.MIME_TYPE, "audio/wav");

        final String relativeDir;
        // TextUtils.isEmpty treats null and "" alike, giving "Music/"; targetFolder "Rec" gives
        // "Music/Rec/", and the trailing slash keeps the value a directory path.
        if (TextUtils.isEmpty(targetFolder)) {
            relativeDir = Environment.DIRECTORY_MUSIC + "/";
        } else {
            relativeDir = Environment.DIRECTORY_MUSIC + "/" + targetFolder + "/";
        }

        vals.put(MediaStore.Audio.Media.RELATIVE_PATH, relativeDir);
        // While IS_PENDING is 1 the entry is hidden from other apps; it becomes visible only after
        // the update at the end of the copy.
        vals.put(MediaStore.Audio.Media.IS_PENDING, 1);

        // VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH exist only from Android Q; earlier versions
        // return null above.
        final Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // insert may return null, for example for a rejected relative path; the method then
        // returns null without opening any stream.
        final Uri outUri = cr.insert(collection, vals);
        if (outUri != null) {
            try {
                final InputStream inputStream = cr.openInputStream(sourceUri);
                if (inputStream != null) {
                    try {
                        final OutputStream outStream = cr.openOutputStream(outUri);
                        if (outStream != null) {
                            try {
                                Intrinsics.checkNotNull(inputStream);
                                Intrinsics.checkNotNull(outStream);
                                // Bytes are copied through an 8192-byte buffer. Each closeFinally
                                // call receives the pending exception, so a failure while closing
                                // is attached to it as suppressed, and the rethrow sends it to the
                                // outer catch.
                                ByteStreamsKt.copyTo(inputStream, outStream, 8192);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(outStream, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(outStream, null);
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(inputStream, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }

                // vals is cleared first so that this update sets only IS_PENDING to 0 and does not
                // rewrite the name, type or path.
                vals.clear();
                vals.put(MediaStore.Audio.Media.IS_PENDING, 0);
                cr.update(outUri, vals, null, null);
                return outUri;
            } catch (Exception e) {
                e.printStackTrace();
                // Removing the half-written pending row means a failed copy leaves no partial
                // entry behind, and the method then returns null.
                cr.delete(outUri, null, null);
            }
        }
        return null;
    }

    /**
     * Works like exportFromUri but reads a local file. A null or empty displayName falls back to
     * the file name taken from srcFile's absolute path. The output stream is opened before the
     * FileInputStream, so a missing source file throws inside the try, which deletes the pending
     * row and returns null.
     */
    public final android.net.Uri exportFile(Context context,File srcFile, String targetFolder, String displayName) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(srcFile,"srcFile");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }

        final ContentResolver cr = context.getContentResolver();

        String name = displayName;
        if (name == null || TextUtils.isEmpty(name)) {
            name = FileUtils2.INSTANCE.getFileName(srcFile.getAbsolutePath());
        }

        final ContentValues vals = new ContentValues();
        vals.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        vals.put(MediaStore.Audio.Media.MIME_TYPE, "audio/wav");

        final String relativeDir;
        if (TextUtils.isEmpty(targetFolder)) {
            relativeDir = Environment.DIRECTORY_MUSIC + "/";
        } else {
            relativeDir = Environment.DIRECTORY_MUSIC + "/" + targetFolder + "/";
        }

        vals.put(MediaStore.Audio.Media.RELATIVE_PATH, relativeDir);
        vals.put(MediaStore.Audio.Media.IS_PENDING, 1);

        final Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        final Uri outUri = cr.insert(collection, vals);
        if (outUri != null) {
            try {
                final OutputStream outStream = cr.openOutputStream(outUri);
                if (outStream != null) {
                    try {
                        final FileInputStream inputStream = new FileInputStream(srcFile);
                        try {
                            Intrinsics.checkNotNull(outStream);
                            ByteStreamsKt.copyTo(inputStream, outStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(inputStream, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(outStream, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(outStream, null);
                }

                vals.clear();
                vals.put(MediaStore.Audio.Media.IS_PENDING, 0);
                cr.update(outUri, vals, null, null);
                return outUri;
            } catch (Exception e) {
                e.printStackTrace();
                cr.delete(outUri, null, null);
            }
        }
        return null;
    }

    /**
     * Only wraps the path in a File; existence is not checked here, so a missing path ends in
     * exportFile's catch and yields null.
     */
    public final Uri exportFilePath(Context context,String srcFilePath, String targetFolder, String displayName) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(srcFilePath,"srcFilePath");

        final File f = new File(srcFilePath);
        return exportFile(context, f, targetFolder, displayName);
    }

    public final void shareAudio(Context context, AudioItem item) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(item, "audioItem");

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, item.getUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String chooserTitle = "分享录音\"" + item.getDisplayName() + "\"至";
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
