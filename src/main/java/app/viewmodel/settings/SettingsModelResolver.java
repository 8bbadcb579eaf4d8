package app.viewmodel.settings;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the SettingsModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(SettingsModelClass.getClassName());
    }
}
