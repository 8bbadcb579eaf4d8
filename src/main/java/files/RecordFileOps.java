package files;

import android.content.Context;

import recording.RecordFileManager;

/**
 * Entry point for rename and delete operations on recordings.
 */
public final class RecordFileOps {
    public static final RecordFileOps INSTANCE = new RecordFileOps();

    private RecordFileOps() {
    }

    public RecordFileManager forContext(Context context) {
        return new RecordFileManager(context);
    }
}
