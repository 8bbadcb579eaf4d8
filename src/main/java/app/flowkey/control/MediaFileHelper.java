/*
 * Forwards audio file work to AudioRepository: listing the audio items in a directory, and copying
 * a source, given as a content Uri or a file path, into a directory. Each method checks its
 * required arguments for null and hands them on. The copy methods return the Uri the repository
 * gives back. name is never checked, so it may be null.
 */
package app.flowkey.control;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.audio2.AudioItem;
import app.audio2.AudioRepository;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class MediaFileHelper {
    public static final MediaFileHelper instance = new MediaFileHelper();

    public final List<AudioItem> listFiles(Context context, String dir) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dir, "dir");
        return AudioRepository.listAudioDefault(AudioRepository.INSTANCE, context, dir, null, 4, null);
    }

    public final Uri copyFromUri(Context context, String dir, Uri srcUri, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(srcUri, "srcUri");

        // Logs the target directory, source and name before each Uri copy; the path variant does
        // not log.
        Logger.INSTANCE.log("dir:" + dir + ",srcUri:" + srcUri + "," + name);

        // The repository takes the source before the directory, the reverse of this method's
        // parameter order.
        return AudioRepository.INSTANCE.exportFromUri(context, srcUri, dir, name);
    }

    public final Uri copyFromPath(Context context, String dir, String srcPath, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");

        return AudioRepository.INSTANCE.exportFilePath(context, srcPath, dir, name);
    }
}
