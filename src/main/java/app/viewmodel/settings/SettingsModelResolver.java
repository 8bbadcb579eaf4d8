package app.viewmodel.settings;

import lw.b_2;
import mw.a_2;

public abstract class SettingsModelResolver implements a_2 {
    public static String resolveClassName() {
        // Passes the SettingsModel class name string to b_2.c and returns its result.
        return b_2.c(SettingsModelClass.getClassName());
    }
}
