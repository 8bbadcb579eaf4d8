package ya;

import com.garlavio.album.data.MediaItem;

/** A tile of the album grid: the camera tile (no media) or one media item. */
public final class AlbumItem {
    private final MediaItem media;
    private final boolean camera;
    private final boolean confirm;

    public AlbumItem(MediaItem media, boolean camera) {
        this(media, camera, false);
    }

    public AlbumItem(MediaItem media, boolean camera, boolean confirm) {
        this.media = media;
        this.camera = camera;
        this.confirm = confirm;
    }

    public MediaItem getMedia() {
        return media;
    }

    public boolean isCamera() {
        return camera;
    }

    /** An action that confirms the selection rather than changing it. */
    public boolean isConfirm() {
        return confirm;
    }
}
