package ab;

import com.garlavio.album.pages.AlbumActivity;

/** Injection entry point for AlbumActivity. */
public interface AlbumActivity_GeneratedInjector {
    void injectAlbumActivity(AlbumActivity albumActivity);
}
