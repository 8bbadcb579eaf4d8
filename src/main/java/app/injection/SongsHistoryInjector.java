/*
 * Declares the one call that takes a SongsHistoryActivity for injection.
 */
package app.injection;

import com.garlavio.songs.pages.SongsHistoryActivity;

public interface SongsHistoryInjector {
    void injectSongsHistory(SongsHistoryActivity activity);
}
