/*
 * Keeps one process-wide Application in a static field so code without a Context can still reach
 * it. setApplication must run before getApplication or getAppContext, and it also hands the
 * application to NavBarHelper's init. INSTANCE and instance refer to the same object.
 */
package app.config;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static final AppContextHolder instance = INSTANCE;
    /**
     * Shared by every caller through this static field, and null until setApplication runs.
     */
    public static Application application;

    /**
     * Fails through Intrinsics.throwUninitializedPropertyAccessException when no application has
     * been set yet, so setApplication must run first.
     */
    public final Application getApplication() {
        Application current = application;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        return null;
    }

    /** The application as a Context. */
    public final Context getAppContext() {
        return getApplication();
    }

    public final void setApplication(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppContextHolder.application = application;
        NavBarHelper.INSTANCE.init(application);
    }
}
