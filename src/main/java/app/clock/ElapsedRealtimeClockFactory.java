/*
 * Dagger factory for the elapsed-realtime Clock. get and provideElapsedRealtimeClock both build a
 * new instance through ClockModule on each call, and checkNotNull turns a null result into an
 * exception with the given message. create returns the one factory held in InstanceHolder.INSTANCE
 * instead of a new one.
 */
package app.clock;

public final class ElapsedRealtimeClockFactory implements dagger.internal.Factory {
    @Override
    public Clock get() {
        return provideElapsedRealtimeClock();
    }

    public static ElapsedRealtimeClockFactory create() {
        return ElapsedRealtimeClockFactory.InstanceHolder.instance();
    }

    public static Clock provideElapsedRealtimeClock() {
        return (Clock) dagger.internal.Preconditions.checkNotNull(ClockModule.elapsedRealtimeClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public abstract static class InstanceHolder {
        public static final ElapsedRealtimeClockFactory INSTANCE = new ElapsedRealtimeClockFactory();

        public static ElapsedRealtimeClockFactory instance() {
            return INSTANCE;
        }
    }
}
