package app.config;

import android.text.TextUtils;

import com.garlavio.DonnerApplication;
import com.garlavio.data.User;

import at.JsonHelper;
import kotlin.jvm.internal.Intrinsics;
import gj.PushTokenStore;
import java.util.Locale;
import org.jetbrains.annotations.Nullable;
import app.core.AppContext;
import qz.Logger;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    public static final int MAX_SIZE = 8;
    /**
     * An in-memory copy of the "user" preference; clearUser and saveUser keep the two in step.
     */
    public static User.UserInfo cachedUser;

    public final void clearUser() {
        // The stored user is removed before the cache is cleared, so a later getUser cannot reload
        // the old user.
        AppPreferences.SharedPrefsHolder.getStore().remove("user");
        cachedUser = null;
        PushTokenStore.INSTANCE.clear(DonnerApplication.Companion.getInstance());
    }

    public final void saveUser(@Nullable User.UserInfo user) {
        // A null user, or one without an id, is ignored; it neither clears nor overwrites the
        // stored user.
        if (TextUtils.isEmpty(user != null ? user.getUserId() : null)) {
            return;
        }
        cachedUser = user;
        AppPreferences.SharedPrefsHolder.getStore().putString("user", new JsonHelper().toJson(cachedUser));
    }

    @Nullable
    public final User.UserInfo getUser() {
        if (cachedUser != null) {
            return cachedUser;
        }
        String string = AppPreferences.SharedPrefsHolder.getStore().getString("user", "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            cachedUser = (User.UserInfo) new JsonHelper().fromJson(string, User.UserInfo.class);
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
        }
        return cachedUser;
    }

    public final boolean isLoggedIn() {
        User.UserInfo user = getUser();
        // Needs both a stored user and AppContext's own login flag.
        return user != null && AppContext.isLoggedIn();
    }

    public final boolean isOfficial(@Nullable String type) {
        String upperCase;
        if (type != null) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the case mapping independent of the device language, so the
            // comparison is case-insensitive.
            upperCase = type.toUpperCase(locale);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "OFFICIAL");
    }

    public final boolean isCertified(@Nullable String type) {
        String upperCase;
        if (type != null) {
            Locale locale = Locale.ROOT;
            upperCase = type.toUpperCase(locale);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "CERTIFIED");
    }

    public final boolean isCurrentUser(@Nullable String userId) {
        User.UserInfo user;
        // A blank stored id never matches, even when userId is blank too.
        return isLoggedIn() && (user = getUser()) != null && !TextUtils.isEmpty(user.getUserId()) && Intrinsics.areEqual(user.getUserId(), userId);
    }
}
