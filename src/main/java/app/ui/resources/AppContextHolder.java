/*
 * Holds the application Context in a public static field; both init and setAppContext overwrite
 * it, so the most recent call wins.
 */
package app.ui.resources;

import android.content.Context;

import app.appkey.MusicKeys;

public final class AppContextHolder {
    public static Context appContext;

    public static final AppContextHolder instance = new AppContextHolder();

    public static final void init(Context context, MusicKeys keys) {
        setAppContext(context);
    }

    public static final void setAppContext(Context context) {
        appContext = context;
    }
}
