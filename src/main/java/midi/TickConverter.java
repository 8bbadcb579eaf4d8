package midi;

/**
 * MIDI tick timing: converts between a tempo (microseconds per quarter note) and the length of
 * one tick at a given resolution (ticks per quarter note).
 */
public final class TickConverter {
    private TickConverter() {
    }

    /**
     * Milliseconds one tick lasts: at 500000 microseconds per quarter (120 bpm) and 96 ticks per
     * quarter, about 5.2 ms.
     */
    public static float millisPerTick(int microsPerQuarter, int ticksPerQuarter) {
        return microsPerQuarter / 1000.0f / ticksPerQuarter;
    }

    /**
     * Ticks in a span of milliseconds at a tempo in beats per minute: 1000 ms at 120 bpm and 96
     * ticks per quarter is 192 ticks.
     */
    public static double msToTicks(long ms, int bpm, int ticksPerQuarter) {
        return ms * (double) bpm * ticksPerQuarter / 60000.0;
    }

    /** Milliseconds that a number of ticks lasts at a tempo in microseconds per quarter note. */
    public static double ticksToMs(long ticks, int microsPerQuarter, int ticksPerQuarter) {
        return ticks * (double) microsPerQuarter / ticksPerQuarter / 1000.0;
    }

    public static double ticksToMs(int ticks, int microsPerQuarter, int ticksPerQuarter) {
        return ticksToMs((long) ticks, microsPerQuarter, ticksPerQuarter);
    }

    public static double ticksToMillis(long ticks, int microsPerQuarter, int ticksPerQuarter) {
        return ticksToMs(ticks, microsPerQuarter, ticksPerQuarter);
    }

    public static double ticksToTime(long ticks, int microsPerQuarter, int ticksPerQuarter) {
        return ticksToMs(ticks, microsPerQuarter, ticksPerQuarter);
    }

    /** Microseconds per quarter note at a tempo in beats per minute: 120 bpm is 500000. */
    public static int tempoOf(int bpm) {
        return 60000000 / bpm;
    }

    public static double timeToTicks(long ms, int bpm, int ticksPerQuarter) {
        return msToTicks(ms, bpm, ticksPerQuarter);
    }

    public static float msPerTick(int microsPerQuarter, int ticksPerQuarter) {
        return millisPerTick(microsPerQuarter, ticksPerQuarter);
    }
}
