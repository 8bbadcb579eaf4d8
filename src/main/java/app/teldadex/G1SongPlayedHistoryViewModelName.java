/*
 * Returns one constant fully qualified view-model class name string.
 */
package app.teldadex;

public abstract class G1SongPlayedHistoryViewModelName {
    public static String getClassName() {
        return "com.garlavio.g1.songs.viewmodels.G1SongPlayedHistoryViewModel";
    }
}
