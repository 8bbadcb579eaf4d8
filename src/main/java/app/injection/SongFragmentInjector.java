/*
 * HiltSongsFragment casts its component to this type to inject SongsHistoryFragment.
 */
package app.injection;

import com.garlavio.songs.pages.SongsHistoryFragment;

public interface SongFragmentInjector {
    void injectSongFragment(SongsHistoryFragment fragment);
}
