/*
 * Single-method hook that receives a G1SongListActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongListActivity;

public interface SongListCallback {
    void handleSongList(G1SongListActivity activity);
}
