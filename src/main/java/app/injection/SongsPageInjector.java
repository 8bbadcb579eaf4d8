/*
 * HiltSongsPageFragment casts its component to this type to inject SongContestFragment.
 */
package app.injection;

import com.garlavio.songs.pages.SongContestFragment;

public interface SongsPageInjector {
    void injectSongsPage(SongContestFragment fragment);
}
