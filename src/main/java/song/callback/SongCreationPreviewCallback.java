/*
 * Single-method hook that receives a G1SongCreation4PreviewActivity2 instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SongCreation4PreviewActivity2;

public interface SongCreationPreviewCallback {
    void handleSongCreationPreview(G1SongCreation4PreviewActivity2 activity);
}
