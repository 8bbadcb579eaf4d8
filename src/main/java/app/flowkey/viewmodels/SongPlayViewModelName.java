/*
 * Returns a fixed fully qualified song play view model class name.
 */
package app.flowkey.viewmodels;

public abstract class SongPlayViewModelName {

    public static String getSongPlayViewModelName() {
        return "com.garlavio.flowkey.songs.viewmodels.FKSongPlayViewModel";
    }
}
