/*
 * Single-method hook that receives a G1CollectionSongsActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1CollectionSongsActivity;

public interface CollectionSongsCallback {
    void handleCollectionSongs(G1CollectionSongsActivity activity);
}
