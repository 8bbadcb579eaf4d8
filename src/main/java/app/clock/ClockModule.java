/*
 * Static providers that return a new Clock on each call, for wall time or elapsed realtime.
 */
package app.clock;

public abstract class ClockModule {
    public static Clock wallClock() {
        return new app.clock.WallClock();
    }

    public static Clock elapsedRealtimeClock() {
        return new ElapsedRealtimeClock();
    }
}
