/*
 * Keeps one on/off flag for automatic drums in a field and persists it in MMKV under
 * "auto_drum_open_state_" plus the current user's id, so each user has a separate value. The
 * stored value is read once, when the shared INSTANCE is built. Each set writes the field and the
 * key of whoever is signed in at that moment. With no signed-in user, the id part becomes the text
 * "null", so that one key serves all signed-out use.
 */
package app.chord;

import com.garlavio.data.User;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.config.AppPreferences;
import app.config.UserSession;

public final class AutoDrumSetting {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final AutoDrumSetting INSTANCE = new AutoDrumSetting();
    /**
     * Defaults to true, which is also the fallback when the key has never been written.
     */
    public boolean autoDrumOpen = true;

    public AutoDrumSetting() {
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        StringBuilder append = new StringBuilder().append("auto_drum_open_state_");
        User.UserInfo user = UserSession.INSTANCE.getUser();
        // The state is stored per user.
        this.autoDrumOpen = mmkv.getBoolean(append.append(user != null ? user.getUserId() : null).toString(), true);
    }

    public static final AutoDrumSetting getInstance() {
        return INSTANCE;
    }

    public final boolean getAutoDrumOpen() {
        return this.autoDrumOpen;
    }

    public final void setAutoDrumOpen(boolean z) {
        this.autoDrumOpen = z;
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        StringBuilder append = new StringBuilder().append("auto_drum_open_state_");
        User.UserInfo user = UserSession.INSTANCE.getUser();
        mmkv.putBoolean(append.append(user != null ? user.getUserId() : null).toString(), z);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
            super();
        }

        public final AutoDrumSetting getInstance() {
            return AutoDrumSetting.getInstance();
        }
    }
}
