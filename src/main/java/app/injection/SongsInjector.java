/*
 * Declares the one call that takes a SongsActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.SongsActivity;

public interface SongsInjector {
    void injectSongs(SongsActivity activity);
}
