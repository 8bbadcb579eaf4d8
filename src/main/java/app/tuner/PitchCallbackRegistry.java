/*
 * Keeps two callback slots in static fields shared by every user of the class; clearCallbacks sets
 * both to null.
 */
package app.tuner;

import com.quarolio.nativelib.tuner.IPitchCallback;

public final class PitchCallbackRegistry {
    public static final PitchCallbackRegistry instance = new PitchCallbackRegistry();

    public static IPitchCallback primaryCallback;
    public static IPitchCallback secondaryCallback;

    public static final int MAX_INDEX = 8;

    public final void clearCallbacks() {
        primaryCallback = null;
        secondaryCallback = null;
    }
}
