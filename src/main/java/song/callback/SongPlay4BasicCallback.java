/*
 * Single-method hook that receives a G1SongPlay4BasicActivity2 instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongPlay4BasicActivity2;

public interface SongPlay4BasicCallback {
    void handleSongPlay4Basic(G1SongPlay4BasicActivity2 activity);
}
