package drum.pad.config;

/**
 * Kind of pad a hit position belongs to. The id is the tone filter index the kit reports for the
 * kind and the value sent with the tone type command.
 */
public enum PadType {
    SNARE(0),
    HI_HAT(1),
    KICK(2),
    CYMBAL(3),
    TOM(4),
    RIDE(5);

    private final int id;

    PadType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final int getValue() {
        return this.id;
    }
}
