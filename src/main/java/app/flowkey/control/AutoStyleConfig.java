/*
 * Keeps one app-wide auto-style on/off flag in MMKV, stored per user. The value is read from MMKV
 * when the class loads and the shared instance is built. The setter updates the field and writes
 * it straight back. Callers reach the same object through sharedInstance() or
 * Companion.getInstance().
 */
package app.flowkey.control;

import com.garlavio.data.User;
import com.tencent.mmkv.MMKV;

import app.config.AppPreferences;
import app.config.UserSession;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoStyleConfig {
    public static final Companion Companion;
    public static final int MAX_CAPACITY;
    public static final AutoStyleConfig instance;
    /**
     * Starts as true; the constructor then replaces it with the stored value or that same default.
     */
    public boolean autoStyleOpen = true;

    public AutoStyleConfig() {
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        User.UserInfo info = UserSession.INSTANCE.getUser();
        // Read once, when the static instance is built. With no signed-in user the key ends in the
        // text "null", and a missing key yields true.
        this.autoStyleOpen = mmkv
                .getBoolean("auto_style_open_state_" + (info != null ? info.getUserId() : null), true);
    }

    public static final AutoStyleConfig sharedInstance() {
        return instance;
    }

    public final boolean getAutoStyleOpen() {
        return this.autoStyleOpen;
    }

    /**
     * The key is rebuilt from the session on each call, so the value is stored under whichever
     * user is signed in at that moment.
     */
    public final void setAutoStyleOpen(boolean autoStyleOpen) {
        this.autoStyleOpen = autoStyleOpen;
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        User.UserInfo info = UserSession.INSTANCE.getUser();
        mmkv.putBoolean("auto_style_open_state_" + (info != null ? info.getUserId() : null), autoStyleOpen);
    }

    static {
        Companion = new Companion(null);
        MAX_CAPACITY = 8;
        // Built last in the static block, so loading the class triggers the MMKV and session
        // reads.
        instance = new AutoStyleConfig();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AutoStyleConfig getInstance() {
            return AutoStyleConfig.sharedInstance();
        }

        public Companion() {
        }
    }
}
