/*
 * Declares the one call that takes a SongActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.SongActivity;

public interface SongInjector {
    void injectSong(SongActivity activity);
}
