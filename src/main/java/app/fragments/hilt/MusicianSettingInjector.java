/*
 * Declares the one injection method a component offers for MusicianSettingActivity.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.MusicianSettingActivity;

public interface MusicianSettingInjector {
    void injectMusicianSetting(MusicianSettingActivity injectable);
}
