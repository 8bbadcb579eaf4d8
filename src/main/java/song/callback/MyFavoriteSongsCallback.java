/*
 * Single-method hook that receives a G1MyFavoriteSongsActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1MyFavoriteSongsActivity;

public interface MyFavoriteSongsCallback {
    void handleMyFavoriteSongs(G1MyFavoriteSongsActivity activity);
}
