/*
 * Declares the one call that takes a SongsGenresActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.SongsGenresActivity;

public interface SongsGenresInjector {
    void injectSongsGenres(SongsGenresActivity activity);
}
