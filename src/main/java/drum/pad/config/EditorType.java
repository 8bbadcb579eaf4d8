package drum.pad.config;

/**
 * Editor page the app has open, sent to the kit so it reports the values of that page.
 */
public enum EditorType {
    DRUM_KIT_DEFAULT(0),
    DRUM_KIT_USER(1),
    DRUM_KIT_SETLIST(2),
    DRUM_KIT_INSTRUMENT(3),
    DRUM_KIT_EQ(4),
    DRUM_KIT_MIXER(5),
    EFFECT_COMPRESSOR(6),
    EFFECT_REVERB(7),
    EDITOR(8),
    EDITOR_HI_HAT_SETTING(9),
    MIDI(10);

    private final int value;

    EditorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
