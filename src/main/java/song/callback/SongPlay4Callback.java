/*
 * Single-method hook that receives a G1SongPlay4Activity2 instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongPlay4Activity2;

public interface SongPlay4Callback {
    void handleSongPlay4(G1SongPlay4Activity2 activity);
}
