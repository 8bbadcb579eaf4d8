/*
 * Holds the count-in sound switch in a field and stores it in MMKV under "count_in_sound_state".
 * The value is read once when INSTANCE is built, and both setter paths write the field and the
 * store together.
 */
package app.chord;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.AppPreferences;

public final class CountInSetting {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final CountInSetting INSTANCE = new CountInSetting();
    public boolean countInSound;

    public CountInSetting() {
        this.countInSound = true;
        // The stored value replaces the initial true; true is also the fallback when nothing has
        // been saved.
        this.countInSound = AppPreferences.INSTANCE.getMmkv().getBoolean("count_in_sound_state", true);
    }

    public static final CountInSetting getInstance() {
        return INSTANCE;
    }

    public final boolean getCountInSound() {
        return this.countInSound;
    }

    public final void setCountInSound(boolean z) {
        this.countInSound = z;
        AppPreferences.INSTANCE.getMmkv().putBoolean("count_in_sound_state", z);
    }

    /**
     * isOn and setOn are aliases for the count-in sound accessors and share their state and
     * storage.
     */
    public final boolean isOn() {
        return getCountInSound();
    }

    public final void setOn(boolean z) {
        setCountInSound(z);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final CountInSetting getInstance() {
            return CountInSetting.getInstance();
        }
    }
}
