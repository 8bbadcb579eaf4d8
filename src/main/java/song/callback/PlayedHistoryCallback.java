/*
 * Single-method hook that receives a G1SongPlayedHistoryActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongPlayedHistoryActivity;

public interface PlayedHistoryCallback {
    void handlePlayedHistory(G1SongPlayedHistoryActivity activity);
}
