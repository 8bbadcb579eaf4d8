package utils;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Written from its callers (the photo screen's camera and gallery files): the app's base folder,
 * its external files folder, or its internal one where no external storage is mounted.
 */
public final class AppDirs {
    public static final AppDirs INSTANCE = new AppDirs();

    public final File getBaseDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
