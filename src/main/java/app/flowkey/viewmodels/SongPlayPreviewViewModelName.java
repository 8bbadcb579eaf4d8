/*
 * Returns a fixed fully qualified preview view model class name string.
 */
package app.flowkey.viewmodels;

public abstract class SongPlayPreviewViewModelName {

    public static String getSongPlayPreviewViewModelName() {
        return "com.garlavio.flowkey.songs.viewmodels.FKSongPlayPreviewViewModel";
    }
}
