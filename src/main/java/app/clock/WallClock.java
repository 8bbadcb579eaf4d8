package app.clock;

public class WallClock implements Clock {
    /** A {@link Clock} that directly calls {@link System#currentTimeMillis()}. */
    @Override
    public long currentTime() {
        // Jumps when the system time is changed, so the gap between two readings can be negative.
        return System.currentTimeMillis();
    }
}
