package app.clock;

import android.os.SystemClock;

/** A {@link Clock} that uses {@link SystemClock#elapsedRealtime()} as a time source. */
public class ElapsedRealtimeClock implements app.clock.Clock {

    /**
     * Counts time since boot, including deep sleep, and ignores changes to the system time, so it
     * suits measuring intervals.
     */
    @Override
    public long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
