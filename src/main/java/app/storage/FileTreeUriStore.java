/*
 * Keeps the chosen document-tree URI in memory and in preferences under one key. It loads the URI
 * once when the class initialises, and posts each newly saved URI on the
 * "lt_file_tree_uri_changed" event bus channel.
 */
package app.storage;

import android.net.Uri;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppPreferences;

public final class FileTreeUriStore {
    public static final FileTreeUriStore INSTANCE = new FileTreeUriStore();
    public static Uri currentTreeUri = INSTANCE.loadFileTreeUri();

    private FileTreeUriStore() {
    }

    public void clearFileTreeUri() {
        AppPreferences.INSTANCE.getPrefs()
                .remove("key_file_tree_uri")
                .apply();
    }

    public Uri loadFileTreeUri() {
        String raw = AppPreferences.INSTANCE.getPrefs().getString("key_file_tree_uri", null);
        if (raw == null) {
            return null;
        }
        try {
            // A stored string that fails to parse gives null, the same as no stored value.
            return Uri.parse(raw);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveFileTreeUri(Uri uri) {
        currentTreeUri = uri;
        LiveEventBus.get("lt_file_tree_uri_changed").post(currentTreeUri);
        AppPreferences.INSTANCE.getPrefs()
                .putString("key_file_tree_uri", uri.toString())
                .apply();
    }
}
