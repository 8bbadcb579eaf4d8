/*
 * Single-method hook that receives a G1EasyPlaySongsActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1EasyPlaySongsActivity;

public interface EasyPlaySongsCallback {
    void handleEasyPlaySongs(G1EasyPlaySongsActivity activity);
}
