// Device stand-in (test scope): the looper's USB storage as the phone's document provider shows it
// (the external storage documents authority), over a folder on this machine. The looper's files
// sit in its "Looper" folder on a removable volume: sample/ with its samples and project_N/ with
// each project's recording (rec.wav). The app reaches them through the Storage Access Framework
// (DocumentFile): listing, reading, writing, creating, renaming and deleting are served from the
// folder, in the documents contract (queries on tree document URIs, the create/rename/delete
// calls, opening a document's file). A device is not rebuilt here: only the storage it shows
// when plugged in.
package devices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.os.Bundle;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public final class LooperStorage extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    /** The removable volume the looper's storage shows up as. */
    public static final String VOLUME = "1A2B-3C4D";

    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
    /** The playing time of an audio document, in ms (the media column that the app asks for). */
    private static final String DURATION = "duration";

    private static File volume;

    /** Seeds the volume (once) and registers the provider; returns the looper folder's tree. */
    public static synchronized Uri mount() {
        if (volume == null) {
            try {
                volume = Files.createTempDirectory("looper-storage").toFile();
                File looper = new File(volume, "Looper");
                File samples = new File(looper, "sample");
                samples.mkdirs();
                writeWav(new File(samples, "kick.wav"), 2205);
                writeWav(new File(samples, "snare.wav"), 4410);
                File project = new File(looper, "project_0");
                project.mkdirs();
                writeWav(new File(project, "rec.wav"), 8820);
            } catch (IOException e) {
                throw new IllegalStateException("looper storage", e);
            }
        }
        Robolectric.setupContentProvider(LooperStorage.class, AUTHORITY);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, VOLUME + ":Looper");
    }

    /** The file behind a path of the volume ("Looper/sample/kick.wav"), for checks. */
    public static synchronized File file(String path) {
        return new File(volume, path);
    }

    /**
     * A recording of [samples] silent mono 16-bit samples at 44.1 kHz in the looper's own WAV
     * layout: a 512-byte header (RIFF, fmt, the looper's loop chunk, a reserved block, data).
     */
    static void writeWav(File file, int samples) throws IOException {
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(512 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int data = samples * 2;
        out.put("RIFF".getBytes()).putInt(data + 504).put("WAVE".getBytes());
        out.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(44100).putInt(44100 * 2)
                .putShort((short) 2).putShort((short) 16);
        out.put("loop".getBytes()).putInt(16).putShort((short) 2).putShort((short) 0).putInt(0).putInt(0).putInt(data);
        out.put("RESV".getBytes()).putInt(436).put(new byte[436]);
        out.put("data".getBytes()).putInt(data);
        Files.write(file.toPath(), out.array());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        if (documentId == null || !documentId.startsWith(VOLUME + ":")) {
            throw new FileNotFoundException("no such document: " + documentId);
        }
        File file = new File(volume, documentId.substring(VOLUME.length() + 1));
        if (!file.getPath().startsWith(volume.getPath())) {
            throw new FileNotFoundException("no such document: " + documentId);
        }
        return file;
    }

    private static String idOf(File file) {
        String path = file.getPath().substring(volume.getPath().length());
        return VOLUME + ":" + (path.startsWith("/") ? path.substring(1) : path);
    }

    private void addRow(MatrixCursor cursor, Uri base, File file) {
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE;
        flags |= Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME;
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, idOf(file)).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, typeOf(file)).add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.isDirectory() ? 0 : file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(DURATION, durationOf(file));
        if (durationOf(file) > 0) {
            // the phone's media framework reads the recording through the document's address
            android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/raw", 44100, 1);
            format.setLong(android.media.MediaFormat.KEY_DURATION, durationOf(file) * 1000L);
            org.robolectric.shadows.ShadowMediaExtractor.addTrack(
                    org.robolectric.shadows.util.DataSource.toDataSource(getContext(), documentUri(base, file), null), format, new byte[0]);
        }
    }

    /** A recording's playing time in ms (16-bit mono at 44.1 kHz after the 512-byte header), else 0. */
    private static long durationOf(File file) {
        if (file.isDirectory() || !file.getName().toLowerCase().endsWith(".wav") || file.length() < 512) {
            return 0;
        }
        return (file.length() - 512) * 1000 / (44100 * 2);
    }

    private static String typeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        if (mime == null && name.endsWith(".wav")) {
            mime = "audio/x-wav";
        }
        return mime != null ? mime : "application/octet-stream";
    }

    /** A document's row, or its children's rows for a children URI. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            boolean children = "children".equals(uri.getLastPathSegment());
            File file = fileOf(DocumentsContract.getDocumentId(uri));
            if (children) {
                File[] list = file.listFiles();
                if (list != null) {
                    java.util.Arrays.sort(list);
                    for (File child : list) {
                        addRow(cursor, uri, child);
                    }
                }
            } else if (file.exists()) {
                addRow(cursor, uri, file);
            }
        } catch (FileNotFoundException e) {
            // no rows
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            File file = fileOf(DocumentsContract.getDocumentId(uri));
            return file.exists() ? typeOf(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(DocumentsContract.getDocumentId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The documents contract's create, rename and delete calls. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        Bundle out = new Bundle();
        try {
            File file = fileOf(DocumentsContract.getDocumentId(uri));
            switch (method) {
                case DocumentsContract.METHOD_CREATE_DOCUMENT: {
                    File made = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
                    boolean ok = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                            ? made.mkdirs() || made.isDirectory() : made.createNewFile() || made.isFile();
                    if (!ok) {
                        throw new IllegalStateException("cannot create " + made.getName());
                    }
                    out.putParcelable(DocumentsContract.EXTRA_URI, documentUri(uri, made));
                    break;
                }
                case DocumentsContract.METHOD_RENAME_DOCUMENT: {
                    File renamed = new File(file.getParentFile(), extras.getString(Document.COLUMN_DISPLAY_NAME));
                    if (!file.renameTo(renamed)) {
                        throw new IllegalStateException("cannot rename " + file.getName());
                    }
                    out.putParcelable(DocumentsContract.EXTRA_URI, documentUri(uri, renamed));
                    break;
                }
                case DocumentsContract.METHOD_DELETE_DOCUMENT:
                    delete(file);
                    break;
                default:
                    throw new UnsupportedOperationException("method " + method);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Uri documentUri(Uri base, File file) {
        return DocumentsContract.isTreeUri(base)
                ? DocumentsContract.buildDocumentUriUsingTree(base, idOf(file))
                : DocumentsContract.buildDocumentUri(AUTHORITY, idOf(file));
    }

    private static void delete(File file) throws FileNotFoundException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new FileNotFoundException("cannot delete " + file);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("documents are created with the create call");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("documents are deleted with the delete call");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("documents are renamed with the rename call");
    }
}
