package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Written from its caller (the photo screen's crop result): the file path behind a uri, the path
 * of a file uri or the data column of a content uri; null where neither gives one.
 */
public final class PathResolver {
    public static final PathResolver INSTANCE = new PathResolver();

    public final String getPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
