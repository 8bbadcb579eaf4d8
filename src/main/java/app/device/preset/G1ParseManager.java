package app.device.preset;

/**
 * The G1's parsed-event fan-out under the name the preset pages use. G1SessionBroadcaster does
 * that work (its listeners are G1ParseListenerAdapters), so its companion is the one returned.
 */
public final class G1ParseManager {
    public static final G1SessionBroadcaster.Companion Companion = G1SessionBroadcaster.Companion;

    private G1ParseManager() {
    }
}
