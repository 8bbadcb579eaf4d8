/*
 * Single-method hook that receives a G1CollectionsActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1CollectionsActivity;

public interface CollectionsCallback {
    void handleCollections(G1CollectionsActivity activity);
}
