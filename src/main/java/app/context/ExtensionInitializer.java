/*
 * Keeps one Context in a static field shared by every caller; getContext returns null until
 * setContext has stored one.
 */
package app.context;

import android.content.Context;

public final class ExtensionInitializer {
    public static Context context;
    public static final ExtensionInitializer instance = new ExtensionInitializer();

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        ExtensionInitializer.context = context;
    }
}
