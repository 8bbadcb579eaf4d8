package app.config;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static Application application;

    /**
     * Fails through t_2.y when no application has been set yet, so setApplication must run first.
     */
    public final Application getApplication() {
        Application current = application;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        return null;
    }

    /**
     * Also initialises NavBarHelper with the same application.
     */
    public final void setApplication(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppContextHolder.application = application;
        NavBarHelper.INSTANCE.init(application);
    }
}
