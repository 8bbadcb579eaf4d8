/*
 * Keeps the signed-in user in two static fields that always hold the same value, mirrored by a
 * JSON entry named "user" in the preferences store. getUser returns the cached user or parses the
 * stored JSON. saveUser ignores users without an id, and clearUser removes the entry, both fields
 * and the push token. A user counts as logged in only when a user is stored and AppContext also
 * reports a login.
 */
package app.config;

import android.text.TextUtils;

import com.garlavio.DonnerApplication;
import com.garlavio.data.User;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.push.PushTokenStore;
import java.util.Locale;
import org.jetbrains.annotations.Nullable;
import app.core.AppContext;
import logging.Logger;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    public static final int MAX_SIZE = 8;
    /**
     * This is the field getUser checks first; user is set alongside it each time.
     */
    public static User.UserInfo cachedUser;
    /** The same user as cachedUser, under the name Kotlin callers read (UserSession.user). */
    public static User.UserInfo user;

    static {
        // Loads the stored user (if the store is open yet), so that user is set before any call.
        getUser();
    }

    public static void clearUser() {
        AppPreferences.SharedPrefsHolder.getStore().remove("user");
        cachedUser = null;
        user = null;
        PushTokenStore.INSTANCE.clear(DonnerApplication.Companion.getInstance());
    }

    public static void saveUser(@Nullable User.UserInfo user) {
        // A user with a null or empty id is ignored, so the stored user is kept.
        if (TextUtils.isEmpty(user != null ? user.getUserId() : null)) {
            return;
        }
        cachedUser = user;
        UserSession.user = user;
        AppPreferences.SharedPrefsHolder.getStore().putString("user", new Gson().toJson(cachedUser));
    }

    @Nullable
    public static User.UserInfo getUser() {
        if (cachedUser != null) {
            return cachedUser;
        }
        String string = AppPreferences.SharedPrefsHolder.getStore().getString("user", "");
        // An empty or missing entry returns null without parsing.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            cachedUser = (User.UserInfo) new Gson().fromJson(string, User.UserInfo.class);
            user = cachedUser;
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
        }
        return cachedUser;
    }

    public static boolean isLoggedIn() {
        User.UserInfo user = getUser();
        return user != null && AppContext.isLoggedIn();
    }

    public static boolean isOfficial(@Nullable String type) {
        String upperCase;
        if (type != null) {
            // Locale.ROOT keeps the case mapping the same on every device locale, for example with
            // the Turkish dotted i.
            Locale locale = Locale.ROOT;
            upperCase = type.toUpperCase(locale);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "OFFICIAL");
    }

    public static boolean isCertified(@Nullable String type) {
        String upperCase;
        if (type != null) {
            Locale locale = Locale.ROOT;
            upperCase = type.toUpperCase(locale);
        } else {
            upperCase = null;
        }
        return Intrinsics.areEqual(upperCase, "CERTIFIED");
    }

    public static boolean isCurrentUser(@Nullable String userId) {
        User.UserInfo user;
        // Needs a login and a stored user with a non-empty id equal to userId; a null userId never
        // matches.
        return isLoggedIn() && (user = getUser()) != null && !TextUtils.isEmpty(user.getUserId()) && Intrinsics.areEqual(user.getUserId(), userId);
    }

    public static User.UserInfo getUserInfo() {
        return getUser();
    }

    public static boolean isSignedIn() {
        return isLoggedIn();
    }

    public static boolean isCertifiedIdentity(@Nullable String type) {
        return isCertified(type);
    }

    public static boolean isVerifiedIdentity(@Nullable String type) {
        return isOfficial(type);
    }
}
