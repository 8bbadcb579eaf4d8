/*
 * Declares the one injection method a component offers for EffectorDownloadsFragment.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.EffectorDownloadsFragment;

public interface MusicianFragmentInjector {
    void injectMusicianFragment(EffectorDownloadsFragment injectable);
}
