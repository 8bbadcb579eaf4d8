/*
 * Reads the MIDI accompany switch from preferences once, when the class loads, defaulting to
 * false. isMidiAccompanyEnabled returns that static field, so later preference writes are not seen
 * unless the field is set.
 */
package app.practice;

import org.jetbrains.annotations.NotNull;

import app.config.AppPreferences;

public final class MidiAccompanySettings {

    @NotNull
    public static final MidiAccompanySettings instance = new MidiAccompanySettings();

    public static boolean midiAccompanySwitch = AppPreferences.INSTANCE.getPrefs()
            .getBoolean("midi_accompany_switch", false);

    public final boolean isMidiAccompanyEnabled() {
        return midiAccompanySwitch;
    }
}
