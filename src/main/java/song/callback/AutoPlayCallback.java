/*
 * Single-method hook that receives a G1SongAutoPlayActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongAutoPlayActivity;

public interface AutoPlayCallback {
    void handleAutoPlay(G1SongAutoPlayActivity activity);
}
