package app.chord;

/**
 * The automatic backing switch under the name the playback settings dialog uses. It is
 * BackingSetting's switch ("backing_state"), the one the G1 auto-play settings send, so its
 * companion is BackingSetting's.
 */
public final class AutoBackingStatus {
    public static final BackingSetting.Companion Companion = BackingSetting.Companion;

    private AutoBackingStatus() {
    }
}
