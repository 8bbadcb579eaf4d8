package recording;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.audio2.AudioRepository;

/**
 * One rename or delete of a recording in the media store. The work runs off the main thread and
 * the callback gets code 0 on success, 1 when no row changed, or -1 with the exception thrown.
 */
public final class RecordFileManager {

    public interface Callback {
        void onResult(int code, Exception exception);
    }

    private final Context context;
    private Uri uri;
    private String newName;
    private boolean delete;
    private Callback callback;

    public RecordFileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public RecordFileManager rename(Uri uri, String newName) {
        this.uri = uri;
        this.newName = newName;
        this.delete = false;
        return this;
    }

    public RecordFileManager delete(Uri uri) {
        this.uri = uri;
        this.delete = true;
        return this;
    }

    public RecordFileManager callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code;
            Exception error = null;
            try {
                boolean changed = delete
                        ? AudioRepository.INSTANCE.deleteItem(context, uri)
                        : AudioRepository.INSTANCE.renameAudio(context, uri, newName);
                code = changed ? 0 : 1;
            } catch (Exception e) {
                code = -1;
                error = e;
            }
            int result = code;
            Exception failure = error;
            Callback cb = callback;
            if (cb != null) {
                main.post(() -> cb.onResult(result, failure));
            }
        }, "RecordFileManager").start();
    }

    public void execute() {
        start();
    }
}
