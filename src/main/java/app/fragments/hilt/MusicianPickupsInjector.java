/*
 * Declares the one injection method a component offers for MusicianPickupsActivity.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.MusicianPickupsActivity;

public interface MusicianPickupsInjector {
    void injectPickups(MusicianPickupsActivity injectable);
}
