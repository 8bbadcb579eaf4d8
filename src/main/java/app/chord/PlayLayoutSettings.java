/*
 * Keeps whether the song play screen uses landscape layout as one shared instance. The constructor
 * reads the flag from shared preferences under "ic_song_play_landscape", with false when the key
 * is absent. setLandscape updates the field and writes the same key, so the choice survives a
 * restart.
 */
package app.chord;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.AppPreferences;

public final class PlayLayoutSettings {

    public static final Companion Companion = new Companion(null);

    public static final PlayLayoutSettings INSTANCE = new PlayLayoutSettings();

    public static final int $stable = 8;

    public boolean landscape;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same INSTANCE that the static getInstance returns, created once when the
         * class loads.
         */
        public final PlayLayoutSettings getInstance() {
            return PlayLayoutSettings.INSTANCE;
        }
    }

    public PlayLayoutSettings() {
        this.landscape = AppPreferences.SharedPrefsHolder.get().getBoolean("ic_song_play_landscape", false);
    }

    public static final PlayLayoutSettings getInstance() {
        return INSTANCE;
    }

    public final boolean isLandscape() {
        return this.landscape;
    }

    /**
     * The field is set before the preference write, so isLandscape on this instance reflects the
     * new value straight away.
     */
    public final void setLandscape(boolean landscape) {
        this.landscape = landscape;
        AppPreferences.SharedPrefsHolder.get().putBoolean("ic_song_play_landscape", landscape);
    }
}
