package app.devicepage;

import app.config.AppPreferences;
import logging.Logger;

/**
 * Remembers whether an FK device has been connected before;
 * the later mode positions move down by one once it has.
 */
public final class FkTabModes {

    public static final FkTabModes instance = new FkTabModes();

    public static boolean hasConnected;

    static {
        hasConnected = true;
        // The logged value uses default false, but the stored one below uses default true. With no
        // saved key, the log shows false while hasConnected becomes true.
        Logger.INSTANCE.write(
            "FKMainTab init, hasConnected=" +
            AppPreferences.INSTANCE.getSharedPrefs()
                .getBoolean("has_connected_fk", false));
        hasConnected = AppPreferences.INSTANCE.getSharedPrefs()
            .getBoolean("has_connected_fk", true);
    }

    public final int getFirstMode()           { return 0; }
    /**
     * When connected, primary is 0 and secondary is 1. Otherwise they are 1 and 2. The first mode
     * is always 0.
     */
    public final int getPrimaryMode()         { return 1 - (isConnected() ? 1 : 0); }
    public final int getSecondaryMode()       { return 2 - (isConnected() ? 1 : 0); }
    public final boolean isConnected()        { return hasConnected; }
}
