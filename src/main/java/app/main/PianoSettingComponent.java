/*
 * Hilt injection entry point for PianoSettingActivity.
 */
package app.main;

import com.garlavio.piano.pages.PianoSettingActivity;

public interface PianoSettingComponent {
    void inject(PianoSettingActivity pianoSettingActivity);
}
