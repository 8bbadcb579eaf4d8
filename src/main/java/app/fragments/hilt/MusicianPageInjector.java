/*
 * Declares the injection method ComponentFragment calls for CloudEffectorsFragment.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.CloudEffectorsFragment;

public interface MusicianPageInjector {
    void injectMusicianPage(CloudEffectorsFragment injectable);
}
