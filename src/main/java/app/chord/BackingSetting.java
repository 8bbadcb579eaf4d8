/*
 * Holds a single backing on/off switch in a field, mirrored to the MMKV key "backing_state". The
 * key is read once when INSTANCE is built and rewritten on every set, and the AutoBacking
 * accessors reach the same value.
 */
package app.chord;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.AppPreferences;

public final class BackingSetting {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final BackingSetting INSTANCE = new BackingSetting();
    public boolean backingOn;

    public BackingSetting() {
        // The stored value replaces this initial true at once; true is also the default when
        // nothing has been saved yet.
        this.backingOn = true;
        this.backingOn = AppPreferences.INSTANCE.getMmkv().getBoolean("backing_state", true);
    }

    public static final BackingSetting getInstance() {
        return INSTANCE;
    }

    public final boolean getBackingOn() {
        return this.backingOn;
    }

    public final void setBackingOn(boolean z) {
        this.backingOn = z;
        AppPreferences.INSTANCE.getMmkv().putBoolean("backing_state", z);
    }

    /**
     * The same switch under AutoBackingStatus's names.
     */
    public final boolean getAutoBackingStatus() {
        return getBackingOn();
    }

    /**
     * Goes through setBackingOn, so this alias also persists the value.
     */
    public final void setAutoBackingStatus(boolean z) {
        setBackingOn(z);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final BackingSetting getInstance() {
            return BackingSetting.getInstance();
        }
    }
}
